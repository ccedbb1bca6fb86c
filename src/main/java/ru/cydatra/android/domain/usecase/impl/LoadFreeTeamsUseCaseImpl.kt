/*
 * Loads one page of free teams from the team repository on the IO dispatcher, hands the raw reply
 * to the list parser and returns the teams or any thrown Exception as a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TeamListModelParser
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.domain.usecase.LoadFreeTeamsUseCase
import ru.cydatra.android.model.team.Team

/**
 * Реализация [LoadFreeTeamsUseCase] — делегирует превращение ответа репозитория в
 * `List<Team>` соответствующему [TeamListModelParser].
 */
class LoadFreeTeamsUseCaseImpl @Inject constructor(
    private val teamRepository: TeamRepository,
    private val teamListModelParser: TeamListModelParser,
    private val dispatchers: AppDispatchers,
) : LoadFreeTeamsUseCase {

    override suspend operator fun invoke(page: Int): Result<List<Team>> = try {
        val raw = withContext(dispatchers.io) { teamRepository.getFreeTeams(page) }
        // The parser runs back on the caller's dispatcher after withContext returns, and its
        // exceptions are caught below as well.
        Result.success(teamListModelParser.parse(raw))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
