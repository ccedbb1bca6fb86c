/*
 * Loads youth players by fetching raw data from the repository on the IO dispatcher, then parsing
 * it into lists of players grouped under integer keys. An exception from either step is returned
 * as a failed Result rather than thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.YouthPlayerListModelParser
import ru.cydatra.android.domain.repository.YouthPlayerRepository
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase
import ru.cydatra.android.model.structure.school.YouthPlayer

class LoadYouthPlayersUseCaseImpl @Inject constructor(
    private val youthPlayerRepository: YouthPlayerRepository,
    private val youthPlayerListModelParser: YouthPlayerListModelParser,
    private val dispatchers: AppDispatchers,
) : LoadYouthPlayersUseCase {

    override suspend fun invoke(): Result<Map<Int, ArrayList<YouthPlayer>>> {
        return try {
            val rawData = withContext(dispatchers.io) {
                youthPlayerRepository.getYouthPlayers()
            }
            // Parsing runs on the caller's dispatcher after withContext returns, so only the fetch
            // moves to IO.
            Result.success(youthPlayerListModelParser.parse(rawData))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
