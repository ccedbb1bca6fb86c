/*
 * Signs a player contract through the repository on the io dispatcher, then cleans the returned
 * text with the simple-text whitelist before returning it. An Exception from either step becomes a
 * failure Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.SignPlayerContractUseCase

class SignPlayerContractUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers,
) : SignPlayerContractUseCase {
    override suspend fun invoke(playerId: Int, term: Int, salary: Int): Result<String> =
        try {
            val raw = withContext(dispatchers.io) {
                // The second argument is always 0; only playerId, term and salary come from the
                // caller.
                playerRepository.signPlayerContract(playerId, 0, term, salary)
            }
            // Cleaning runs after withContext returns, on the caller's dispatcher.
            Result.success(Jsoup.clean(raw, Whitelist.simpleText()))
        } catch (e: Exception) {
            Result.failure(e)
        }
}
