/*
 * Loads a team's match schedule for a season: raw data is fetched on the IO dispatcher, the
 * injected parser is set to games mode and the given team, and the parsed list is returned, with
 * any exception turned into a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.MatchScheduleDataProvider
import ru.cydatra.android.domain.modelparser.MatchScheduleModelParser
import ru.cydatra.android.domain.usecase.LoadGamesUseCase
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.team.Team
import javax.inject.Inject

class LoadGamesUseCaseImpl @Inject constructor(
    private val matchScheduleDataProvider: MatchScheduleDataProvider,
    private val matchScheduleModelParser: MatchScheduleModelParser,
    private val dispatchers: AppDispatchers,
) : LoadGamesUseCase {
    override suspend fun invoke(season: Int, team: Team, language: String): Result<List<MatchSchedule>> =
        try {
            val data = withContext(dispatchers.io) {
                matchScheduleDataProvider.provide(team.id, season, language)
            }
            // Mode and team are written onto the injected parser object right before parse, and
            // they stay set on it after this call.
            matchScheduleModelParser.mode = Match.MODE_GAMES
            matchScheduleModelParser.team = team
            Result.success(matchScheduleModelParser.parse(data))
        } catch (e: Exception) {
            Result.failure(e)
        }
}
