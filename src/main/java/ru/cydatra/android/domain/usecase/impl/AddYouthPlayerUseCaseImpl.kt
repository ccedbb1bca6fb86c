/*
 * Asks the repository, on the IO dispatcher, to add the youth player with the given id. It returns
 * the response with every HTML tag removed as a successful Result, and turns any exception into a
 * failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.YouthPlayerRepository
import ru.cydatra.android.domain.usecase.AddYouthPlayerUseCase

class AddYouthPlayerUseCaseImpl @Inject constructor(
    private val youthPlayerRepository: YouthPlayerRepository,
    private val dispatchers: AppDispatchers
) : AddYouthPlayerUseCase {
    override suspend operator fun invoke(playerId: Int): Result<String> = try {
        val response = withContext(dispatchers.io) {
            youthPlayerRepository.addYouthPlayer(playerId)
        }
        Result.success(Jsoup.clean(response, Whitelist.none()))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
