/*
 * Loads a tournament table by team id and language, following the same fetch-then-parse flow as
 * the federation lookup. The repository fetch runs on the IO dispatcher, and the parsed table or
 * any exception is returned as a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.usecase.LoadTableByTeamUseCase
import ru.cydatra.android.model.tournament.tables.Table

class LoadTableByTeamUseCaseImpl @Inject constructor(
    private val tournamentTableRepository: TournamentTableRepository,
    private val tableModelParser: TableModelParser,
    private val dispatchers: AppDispatchers
) : LoadTableByTeamUseCase {
    override suspend operator fun invoke(teamId: Int, language: String): Result<Table?> {
        return try {
            val response = withContext(dispatchers.io) {
                tournamentTableRepository.getTournamentTableByTeam(teamId, language)
            }
            Result.success(tableModelParser.parse(response))
        } catch (e: Exception) {
            // Any Exception from the fetch or the parse is returned here as a failed Result
            // instead of being thrown, so callers must check the Result.
            Result.failure(e)
        }
    }
}
