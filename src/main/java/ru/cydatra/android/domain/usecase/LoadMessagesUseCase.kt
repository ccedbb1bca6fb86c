/*
 * Suspending contract that returns a list of Message values for a page, an Int mode and a language
 * string.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.message.Message

interface LoadMessagesUseCase {
    suspend operator fun invoke(
        page: Int,
        mode: Int,
        language: String
    ): Result<List<Message>>
}
