/*
 * Fetches transfer info for a player on the IO dispatcher and parses it with the injected parser,
 * wrapping the outcome in a Result. The result type is nullable, so a null from the parser becomes
 * a success holding null; only exceptions become failures.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.TransferInfoModelParser
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.LoadPlayerTransferInfoUseCase
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.TransferInfo

class LoadPlayerTransferInfoUseCaseImpl
    @Inject
    constructor(
        private val playerRepository: PlayerRepository,
        private val transferInfoModelParser: TransferInfoModelParser,
        private val dispatchers: AppDispatchers,
    ) : LoadPlayerTransferInfoUseCase {
        override suspend fun invoke(player: Player): Result<TransferInfo?> {
            return try {
                val raw =
                    withContext(dispatchers.io) {
                        // Only the player's id goes to the repository; the full Player object goes
                        // to the parser.
                        playerRepository.getPlayerTransferInfo(player.id)
                    }
                // The parser receives the player as a property, so it must be set before parse
                // runs.
                transferInfoModelParser.player = player
                Result.success(transferInfoModelParser.parse(raw))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
