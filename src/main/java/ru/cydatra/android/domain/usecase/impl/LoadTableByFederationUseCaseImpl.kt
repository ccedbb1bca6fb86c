/*
 * Loads a tournament table for one federation in the requested language. The repository is queried
 * on the IO dispatcher, the response is parsed into a table, and the outcome is wrapped in a
 * Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadTableByFederationUseCase
import ru.cydatra.android.model.tournament.tables.Table

class LoadTableByFederationUseCaseImpl @Inject constructor(
    private val tournamentTableRepository: TournamentTableRepository,
    private val tableModelParser: TableModelParser,
    private val dispatchers: AppDispatchers
) : LoadTableByFederationUseCase {
    override suspend operator fun invoke(federationId: Int, language: String): Result<Table?> {
        return try {
            val response = withContext(dispatchers.io) {
                tournamentTableRepository.getTournamentTableByFederation(federationId, language)
            }
            // Parsing happens outside withContext but inside the try, so a parser exception is
            // caught below with repository errors and returned as a failure instead of
            // propagating.
            Result.success(tableModelParser.parse(response))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
