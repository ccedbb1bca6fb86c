/*
 * Finds the tournament table that comes before the given one and parses the repository response
 * into a Table. Within a season it steps back one round; from round 1 it moves to round 30 of the
 * previous season. The fetch runs on the IO dispatcher. When there is nothing earlier, it returns
 * success(null) without a request.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadPreviousTableUseCase
import ru.cydatra.android.model.tournament.tables.Table

class LoadPreviousTableUseCaseImpl @Inject constructor(
    private val tableRepository: TournamentTableRepository,
    private val tableModelParser: TableModelParser,
    private val dispatchers: AppDispatchers
) : LoadPreviousTableUseCase {

    override suspend fun invoke(table: Table, language: String): Result<Table?> {
        val tableResponse = when {
            // For example, round 5 of season 3 requests round 4 of season 3.
            table.round > 1 -> withContext(dispatchers.io) {
                tableRepository.getTournamentTable(table.tournament, table.season, table.round - 1, language)
            }
            table.season > 1 -> withContext(dispatchers.io) {
                // For example, round 1 of season 3 requests round 30 of season 2.
                tableRepository.getTournamentTable(table.tournament, table.season - 1, 30, language)
            }
            else -> return Result.success(null)
        }
        return Result.success(tableModelParser.parse(tableResponse))
    }
}
