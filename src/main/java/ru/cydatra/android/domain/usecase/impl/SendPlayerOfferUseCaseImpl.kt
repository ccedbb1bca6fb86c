/*
 * Submits a transfer offer for a player on the IO dispatcher and returns the server reply reduced
 * to simple text formatting. Any exception becomes Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.SendPlayerOfferUseCase

class SendPlayerOfferUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers,
) : SendPlayerOfferUseCase {

    override suspend fun invoke(playerId: Int, comment: String, money: Int): Result<String> {
        return try {
            // Integer division truncates, so 1,500,999 becomes 1500 and anything under 1000
            // becomes 0. The comment is sent as given.
            val response = withContext(dispatchers.io) {
                // The offer is sent in thousands
                playerRepository.sendTransferOffer(playerId, comment, money / 1000)
            }
            // simpleText keeps only basic inline formatting tags in the reply and drops all other
            // markup.
            Result.success(Jsoup.clean(response, Whitelist.simpleText()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
