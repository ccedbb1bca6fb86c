package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.FirePlayer2UseCase

class FirePlayer2UseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers
) : FirePlayer2UseCase {

    override suspend operator fun invoke(playerId: Int): Result<String> = try {
        val text = withContext(dispatchers.io) {
            // The second argument is always 0 here.
            playerRepository.firePlayer2(playerId, 0)
        }
        // The reply is stripped to simple-text markup, then the escaped ">" is restored and bold
        // tags are removed. For example "<b>A &gt; B</b>" becomes "A > B".
        Result.success(
            Jsoup.clean(text, Whitelist.simpleText())
                .replace("&gt;", ">")
                .replace("<b>", "")
                .replace("</b>", "")
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
