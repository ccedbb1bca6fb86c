/*
 * Asks the repository on the IO dispatcher whether new messages exist. The answer is wrapped in a
 * Result, and any Exception becomes a failure instead of being thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.MessageRepository
import ru.cydatra.android.domain.usecase.CheckNewMessagesUseCase

class CheckNewMessagesUseCaseImpl @Inject constructor(
    private val messageRepository: MessageRepository,
    private val dispatchers: AppDispatchers
) : CheckNewMessagesUseCase {

    override suspend operator fun invoke(): Result<Boolean> = try {
        val response = withContext(dispatchers.io) {
            messageRepository.checkNewMessages()
        }
        // Only the exact reply "1" counts as true, and any other reply gives false.
        Result.success(response == "1")
    } catch (e: Exception) {
        Result.failure(e)
    }
}
