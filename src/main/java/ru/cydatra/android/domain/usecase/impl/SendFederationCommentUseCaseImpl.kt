/*
 * Sends a federation comment: the text becomes restricted HTML, then the repository call runs on
 * the IO dispatcher. Each stage returns errors as Result.failure instead of throwing, and a
 * cleaning error returns before any network call.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.FederationRepository
import ru.cydatra.android.domain.usecase.SendFederationCommentUseCase

class SendFederationCommentUseCaseImpl @Inject constructor(
    private val federationRepository: FederationRepository,
    private val dispatchers: AppDispatchers,
) : SendFederationCommentUseCase {

    override suspend fun invoke(text: String, part: Int, id: Int, status: Int): Result<String> {
        // Line breaks become HTML breaks, script tags are neutralized,
        // other markup is limited to basic formatting tags and attributes
        val cleaned = try {
            // Breaks are inserted before cleaning so they survive it, since the basic whitelist
            // keeps br. For example, '<script>' becomes 'noscript>', which the cleaner keeps only
            // as text.
            val html = text.replace("\n", "<br />")
                .replace("[<\\/?]script".toRegex(), "noscript")
            // The base URI is empty, and pretty-printing is off so the cleaner adds no newlines or
            // indentation.
            Jsoup.clean(html, "", Whitelist.basic(), Document.OutputSettings().prettyPrint(false))
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return try {
            val response = withContext(dispatchers.io) {
                federationRepository.sendFederationComment(cleaned, part, id, status)
            }
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
