/*
 * Loads the tournament table that follows the given one, in the requested language, and parses it
 * into a Table. Below round 30 it asks for the next round of the same season, for example season
 * 5, round 12 becomes round 13. From round 30 on it asks for round 1 of the next season. If the
 * season has already reached serverSeason, it returns a successful null instead.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadNextTableUseCase
import ru.cydatra.android.model.tournament.tables.Table

class LoadNextTableUseCaseImpl @Inject constructor(
    private val tableRepository: TournamentTableRepository,
    private val tableModelParser: TableModelParser,
    private val dispatchers: AppDispatchers
) : LoadNextTableUseCase {

    override suspend fun invoke(
        table: Table,
        serverSeason: Int,
        language: String
    ): Result<Table?> {
        val response: String
        // From round 30 on, the next table is the first round of the following season
        if (table.round >= 30) {
            if (table.season >= serverSeason) {
                return Result.success(null)
            }
            val season = table.season + 1
            response = withContext(dispatchers.io) {
                tableRepository.getTournamentTable(table.tournament, season, 1, language)
            }
        } else {
            val season = table.season
            val round = table.round + 1
            response = withContext(dispatchers.io) {
                tableRepository.getTournamentTable(table.tournament, season, round, language)
            }
        }

        // Neither the fetch nor the parse is wrapped in a try here, so their exceptions propagate
        // out of invoke instead of becoming a failed Result.
        return Result.success(tableModelParser.parse(response))
    }
}
