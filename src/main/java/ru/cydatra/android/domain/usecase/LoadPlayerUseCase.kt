package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.player.Player

/**
 * UseCase для загрузки данных игрока
 */
interface LoadPlayerUseCase {
    /**
     * Loads a single player by numeric id.
     */
    suspend operator fun invoke(id: Int): Result<Player>
}
