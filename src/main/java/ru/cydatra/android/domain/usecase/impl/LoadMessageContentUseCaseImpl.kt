/*
 * Fetches a message's raw content from the repository on the IO dispatcher and sanitizes it with
 * Jsoup, keeping only simple text, table, row, cell, break and paragraph tags. It returns the text
 * of one table row wrapped in a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.MessageRepository
import ru.cydatra.android.domain.usecase.LoadMessageContentUseCase
import javax.inject.Inject

class LoadMessageContentUseCaseImpl @Inject constructor(
    private val messageRepository: MessageRepository,
    private val dispatchers: AppDispatchers
) : LoadMessageContentUseCase {

    override suspend operator fun invoke(
        message: String,
        sender: String,
        recipient: String
    ): Result<String> {
        try {
            val response = withContext(dispatchers.io) {
                messageRepository.getMessageContent(message, sender, recipient)
            }
            // Cleaning before parsing removes all other markup, so only rows from the kept table
            // structure are collected.
            val rows = Jsoup.parse(
                Jsoup.clean(
                    response,
                    Whitelist.simpleText().addTags("table", "tr", "td", "br", "p")
                )
            ).getElementsByTag("tr")
            // The message body is expected in the third table row
            val text = try {
                // With fewer than three rows this lookup throws. The message, sender and recipient
                // are then reported to Crashlytics, and an empty string is still returned as a
                // success.
                rows[2].text()
            } catch (exception: IndexOutOfBoundsException) {
                FirebaseCrashlytics.getInstance().recordException(
                    RuntimeException(
                        "message=$message, sender=$sender, recipient=$recipient",
                        exception
                    )
                )
                ""
            }
            return Result.success(text)
        } catch (exception: Exception) {
            // Any other exception, including a repository error, becomes a failed Result instead
            // of propagating.
            return Result.failure(exception)
        }
    }
}
