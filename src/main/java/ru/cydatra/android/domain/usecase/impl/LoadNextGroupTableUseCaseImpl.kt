/*
 * Works out which group table follows the given one and loads it. The raw text is fetched from the
 * repository on the IO dispatcher. A parser is then set up with the source table's title and
 * tournament and the computed season and round, and it turns that text into a MatchGroupTable. If
 * no later season exists on the server, a successful null is returned and nothing is fetched.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadNextGroupTableUseCase
import ru.cydatra.android.model.tournament.GameTypeHelper
import ru.cydatra.android.model.tournament.group.MatchGroupTable

class LoadNextGroupTableUseCaseImpl @Inject constructor(
    private val tableRepository: TournamentTableRepository,
    private val groupTableModelParser: MatchGroupTableModelParser,
    private val dispatchers: AppDispatchers
) : LoadNextGroupTableUseCase {

    override suspend fun invoke(
        table: MatchGroupTable,
        serverSeason: Int
    ): Result<MatchGroupTable?> {
        val season: Int
        val round: Int
        val response: String
        // From round 30 on, the next table is the first round of the following season
        if (table.round >= 30) {
            // A round-30-or-later table whose season has already reached serverSeason has no
            // successor. For example, season 6, round 30 with serverSeason 6 returns null.
            if (table.season >= serverSeason) {
                return Result.success(null)
            }
            // For example, season 5, round 30 with serverSeason 6 requests season 6, round 1.
            season = table.season + 1
            round = 1
            response = withContext(dispatchers.io) {
                tableRepository.getGroupTable(
                    GameTypeHelper.getTid(table.tournament),
                    season,
                    round
                )
            }
        } else {
            season = table.season
            round = table.round + 1
            response = withContext(dispatchers.io) {
                tableRepository.getGroupTable(
                    GameTypeHelper.getTid(table.tournament),
                    season,
                    round
                )
            }
        }
        // The parser takes its context through mutable fields, so all four are assigned before
        // each parse call.
        groupTableModelParser.name = table.title
        groupTableModelParser.tournament = table.tournament
        groupTableModelParser.season = season
        groupTableModelParser.round = round
        return Result.success(groupTableModelParser.parse(response))
    }
}
