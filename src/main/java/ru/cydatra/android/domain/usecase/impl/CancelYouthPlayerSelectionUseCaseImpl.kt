/*
 * Cancels a youth player selection by id through the repository on the IO dispatcher. It returns
 * the reply as plain text, because Jsoup.clean with an empty whitelist drops all tags.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.YouthPlayerRepository
import ru.cydatra.android.domain.usecase.CancelYouthPlayerSelectionUseCase

class CancelYouthPlayerSelectionUseCaseImpl @Inject constructor(
    private val youthPlayerRepository: YouthPlayerRepository,
    private val dispatchers: AppDispatchers
) : CancelYouthPlayerSelectionUseCase {
    override suspend operator fun invoke(id: Int): Result<String> = try {
        val response = withContext(dispatchers.io) {
            youthPlayerRepository.cancelYouthPlayerSelection(id)
        }
        Result.success(Jsoup.clean(response, Whitelist.none()))
    } catch (e: Exception) {
        // Any Exception thrown while calling the repository or cleaning the reply is returned as a
        // failure, not thrown.
        Result.failure(e)
    }
}
