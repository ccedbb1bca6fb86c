package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.team.Team

/**
 * UseCase для загрузки списка игр для команды
 */
interface LoadGamesUseCase {
    /**
     * Both the season and the team are required to pick out the schedule.
     */
    suspend operator fun invoke(
        season: Int,
        team: Team,
        language: String
    ): Result<List<MatchSchedule>>
}
