/*
 * Loads one page of player transfers for a given status and sort, reading the repository on the IO
 * dispatcher and turning the response into players with the parser; any exception ends up as a
 * failed Result instead of being thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.LoadPlayerTransfersUseCase
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.Sort
import ru.cydatra.android.model.player.transfers.Status

class LoadPlayerTransfersUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val playerTransferListModelParser: PlayerTransferListModelParser,
    private val dispatchers: AppDispatchers
) : LoadPlayerTransfersUseCase {

    override suspend operator fun invoke(status: Status, sort: Sort, page: Int): Result<List<Player>> =
        try {
            val response = withContext(dispatchers.io) {
                // Enum ordinals are sent, so a first constant goes out as 0, and reordering Status
                // or Sort changes what the request asks for.
                playerRepository.getPlayerTransfers(status.ordinal, sort.ordinal, page)
            }
            val list = playerTransferListModelParser.parse(response)
            Result.success(list)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
