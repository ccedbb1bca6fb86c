/*
 * Requests a player's firing on the IO dispatcher and turns the HTML reply into text lines. A
 * reply without "Условия " is cleaned to simple text and thrown as a PlayerFireException, which
 * the catch returns as a failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.FirePlayerUseCase
import ru.cydatra.android.model.player.PlayerFireException

class FirePlayerUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers
) : FirePlayerUseCase {

    override suspend operator fun invoke(playerId: Int): Result<String> = try {
        val text = withContext(dispatchers.io) { playerRepository.firePlayer(playerId, 0) }
        if (!text.contains("Условия ")) {
            throw PlayerFireException(Jsoup.clean(text, Whitelist.simpleText()))
        }
        // The table tags are kept so that the rows survive cleaning and can be read one by one
        // below.
        val cleaned = Jsoup.clean(text, Whitelist.simpleText().addTags("table", "tr", "td", "br", "p"))
        val doc = org.jsoup.Jsoup.parse(cleaned)
        val rows = doc.getElementsByTag("tr")
        var content = ""
        // Skip the first and the last table row
        var i = 1
        // With three rows only the middle one is kept, and with two or fewer the content stays
        // empty.
        while (i < rows.size - 1) {
            content += rows[i].text() + "\n"
            i++
        }
        Result.success(content)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
