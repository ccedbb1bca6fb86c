/*
 * Sends a private message whose body becomes limited HTML in the same way as federation comments,
 * then posts it through the repository on the IO dispatcher. Subject and recipient pass through
 * unchanged, and any exception in either stage comes back as Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.MessageRepository
import ru.cydatra.android.domain.usecase.SendMessageUseCase

class SendMessageUseCaseImpl @Inject constructor(
    private val messageRepository: MessageRepository,
    private val dispatchers: AppDispatchers,
) : SendMessageUseCase {

    override suspend fun invoke(text: String, subject: String, recipient: String): Result<String> {
        // Line breaks become HTML breaks, script tags are neutralized,
        // other markup is limited to basic formatting tags and attributes
        val cleaned = try {
            // The regex form matches a plain newline. Each newline becomes a br tag, which the
            // basic whitelist keeps.
            val html = text.replace("\n".toRegex(), "<br />")
                .replace("[<\\/?]script".toRegex(), "noscript")
            Jsoup.clean(html, "", Whitelist.basic(), Document.OutputSettings().prettyPrint(false))
        } catch (e: Exception) {
            // Returning here skips the network call when cleaning throws.
            return Result.failure(e)
        }

        return try {
            val response = withContext(dispatchers.io) {
                messageRepository.sendMessage(cleaned, subject, recipient)
            }
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
