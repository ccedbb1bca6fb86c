/*
 * Sends a player award with the given moral value on the IO dispatcher and returns the response
 * text, sanitised to plain formatting, as a Result in which any exception becomes a failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.GivePlayerAwardUseCase

class GivePlayerAwardUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers
) : GivePlayerAwardUseCase {

    override suspend fun invoke(
        playerId: Int,
        moral: Int
    ): Result<String> {
        return try {
            val response = withContext(dispatchers.io) {
                playerRepository.givePlayerAward(
                    playerId,
                    moral
                )
            }
            // Jsoup's simpleText whitelist keeps only basic inline formatting tags and drops all
            // other markup. This runs on the caller's context, not IO, and a failure here is also
            // caught below.
            Result.success(Jsoup.clean(response, Whitelist.simpleText()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
