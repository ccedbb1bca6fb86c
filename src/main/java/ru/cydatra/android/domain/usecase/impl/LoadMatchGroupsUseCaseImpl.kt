/*
 * Fetches the match groups for a tournament season from the repository on the IO dispatcher and
 * parses them into a list, returning any exception as a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchGroupListModelParser
import ru.cydatra.android.domain.repository.TournamentRepository
import ru.cydatra.android.domain.usecase.LoadMatchGroupsUseCase
import ru.cydatra.android.model.tournament.group.MatchGroup

class LoadMatchGroupsUseCaseImpl @Inject constructor(
    private val tournamentRepository: TournamentRepository,
    private val matchGroupListModelParser: MatchGroupListModelParser,
    private val dispatchers: AppDispatchers
) : LoadMatchGroupsUseCase {

    override suspend operator fun invoke(tournament: String, season: Int): Result<List<MatchGroup>?> = try {
        val response = withContext(dispatchers.io) {
            tournamentRepository.getMatchGroups(tournament, season)
        }
        // The parser keeps the season as state, so it has to be set before parse runs; it holds
        // the last season assigned.
        matchGroupListModelParser.season = season
        Result.success(matchGroupListModelParser.parse(response))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
