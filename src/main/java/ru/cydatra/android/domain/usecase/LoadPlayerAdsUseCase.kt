package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.player.PlayerAd

/**
 * UseCase для загрузки объявлений об игроках
 */
interface LoadPlayerAdsUseCase {
    /**
     * start is a paging offset; an empty list is a valid success.
     */
    suspend operator fun invoke(start: Int): Result<List<PlayerAd>>
}
