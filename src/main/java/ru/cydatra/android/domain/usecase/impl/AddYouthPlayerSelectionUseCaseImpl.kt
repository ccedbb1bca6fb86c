/*
 * Sends a youth player selection to the repository on the IO dispatcher and returns the server's
 * reply as plain text, with all HTML markup stripped by Jsoup; any exception is returned as a
 * failed Result instead of being thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.YouthPlayerRepository
import ru.cydatra.android.domain.usecase.AddYouthPlayerSelectionUseCase
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.player.Position

class AddYouthPlayerSelectionUseCaseImpl @Inject constructor(
    private val youthPlayerRepository: YouthPlayerRepository,
    private val dispatchers: AppDispatchers
) : AddYouthPlayerSelectionUseCase {
    override suspend operator fun invoke(
        id: Int,
        manualPlayer: Boolean,
        name: String,
        link: String,
        country: Country,
        position: Position
    ): Result<String> = try {
        val response = withContext(dispatchers.io) {
            // The two flags are always opposite: manualPlayer true sends 1 then 0, and false sends
            // 0 then 1. Country and position are sent as enum ordinals, so reordering either
            // enum's constants changes the numbers sent.
            youthPlayerRepository.addYouthPlayerSelection(
                id,
                if (manualPlayer) 1 else 0,
                if (manualPlayer) 0 else 1,
                name,
                link,
                country.ordinal,
                position.ordinal
            )
        }
        // Cleaning runs after withContext returns, so it runs on the caller's dispatcher.
        Result.success(Jsoup.clean(response, Whitelist.none()))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
