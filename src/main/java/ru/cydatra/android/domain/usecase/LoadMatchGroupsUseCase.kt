/*
 * Suspending contract that takes a tournament string and a season.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.group.MatchGroup

/**
 * UseCase для загрузки групп матчей
 */
interface LoadMatchGroupsUseCase {
    /**
     * A successful Result may still hold null, which is distinct from a failure Result.
     */
    suspend operator fun invoke(tournament: String, season: Int): Result<List<MatchGroup>?>
}
