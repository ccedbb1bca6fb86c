/*
 * Fetches a tournament table on the IO dispatcher and parses it into a Table. The result type
 * allows a null model. Either that model or any Exception thrown by the repository or the parser
 * is returned as a Result, so callers never see the exception thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadTableUseCase
import ru.cydatra.android.model.tournament.tables.Table

/**
 * Load table use-case implementation.
 */
class LoadTableUseCaseImpl @Inject constructor(
    private val tournamentTableRepository: TournamentTableRepository,
    private val tableModelParser: TableModelParser,
    private val dispatchers: AppDispatchers,
) : LoadTableUseCase {
    override suspend fun invoke(
        tournament: String,
        season: Int,
        tour: Int,
        language: String,
    ): Result<Table?> {
        return try {
            // Only the repository call runs on dispatchers.io. Parsing below runs on the caller's
            // dispatcher once withContext returns.
            val response = withContext(dispatchers.io) {
                tournamentTableRepository
                    .getTournamentTable(tournament, season, tour, language)
            }
            val model = tableModelParser
                .parse(response)
            Result.success(model)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
