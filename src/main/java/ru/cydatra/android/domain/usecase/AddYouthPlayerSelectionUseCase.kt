/*
 * Declares a suspending operator contract that takes an id, a manual flag, a name, a link, a
 * Country and a Position, and returns a String Result.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.player.Position

/**
 * UseCase для выставления юного игрока на отбор
 */
interface AddYouthPlayerSelectionUseCase {
    suspend operator fun invoke(
        id: Int,
        manualPlayer: Boolean,
        name: String,
        link: String,
        country: Country,
        position: Position
    ): Result<String>
}
