package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadPreviousGroupTableUseCase
import ru.cydatra.android.model.tournament.GameTypeHelper
import ru.cydatra.android.model.tournament.group.MatchGroupTable

/**
 * Загружает таблицу предыдущего тура.
 * <p>
 * Для первого тура переходит на последний (30-й) тур предыдущего сезона.
 * Если предыдущего тура нет (первый тур первого сезона) — возвращает null.
 */
class LoadPreviousGroupTableUseCaseImpl @Inject constructor(
    private val tableRepository: TournamentTableRepository,
    private val groupTableModelParser: MatchGroupTableModelParser,
    private val dispatchers: AppDispatchers
) : LoadPreviousGroupTableUseCase {

    /**
     * Unlike the press conference loader, exceptions from the repository or the parser are not
     * caught here and propagate to the caller.
     */
    override suspend operator fun invoke(table: MatchGroupTable, language: String): Result<MatchGroupTable?> {
        // The parser is stateful, as in the next-table use case: it gets the season and round
        // actually requested.
        groupTableModelParser.name = table.title
        groupTableModelParser.tournament = table.tournament
        groupTableModelParser.season = if (table.round <= 1) table.season - 1 else table.season
        groupTableModelParser.round = if (table.round <= 1) 30 else table.round - 1
        val content = if (table.round <= 1) {
            if (table.season <= 1) {
                // Round 1 of season 1 or lower has no earlier table, so success with null is
                // returned without any request.
                return Result.success(null)
            }
            // Первый тур — переходить на последний (30-й) тур предыдущего сезона
            val season = table.season - 1
            withContext(dispatchers.io) {
                val tid = GameTypeHelper.getTid(table.tournament)
                // Round 30 is hardcoded as the last round of the previous season; for example,
                // season 5 round 1 loads season 4 round 30.
                tableRepository.getGroupTable(tid, season, 30)
            }
        } else {
            val season = table.season
            // For example, season 5 round 7 loads season 5 round 6.
            val round = table.round - 1
            withContext(dispatchers.io) {
                val tid = GameTypeHelper.getTid(table.tournament)
                tableRepository.getGroupTable(tid, season, round)
            }
        }

        return Result.success(groupTableModelParser.parse(content))
    }

}
