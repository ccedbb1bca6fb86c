/*
 * Posts a comment to a press conference. The text is sanitized on the caller's dispatcher, then
 * the repository call runs on the io dispatcher with the id, the position of nat and fanat. The
 * repository's string reply, or any Exception from either step, is wrapped in a Result instead of
 * being thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PressConferenceRepository
import ru.cydatra.android.domain.usecase.SendPressConferenceCommentUseCase
import ru.cydatra.android.model.team.Nat

class SendPressConferenceCommentUseCaseImpl @Inject constructor(
    private val pressConferenceRepository: PressConferenceRepository,
    private val dispatchers: AppDispatchers,
) : SendPressConferenceCommentUseCase {
    override suspend fun invoke(
        id: Int,
        nat: Nat,
        text: String,
        fanat: Int,
    ): Result<String> =
        try {
            // Line breaks become HTML breaks, markup is limited to a whitelist of tags and attributes
            val sanitized = Jsoup.clean(text.replace("\n", "<br />"), Whitelist.relaxed())
            val response = withContext(dispatchers.io) {
                // nat is sent as its ordinal, so reordering the Nat constants changes the value
                // the repository receives.
                pressConferenceRepository.sendPressConferenceComment(id, nat.ordinal, sanitized, fanat)
            }
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
