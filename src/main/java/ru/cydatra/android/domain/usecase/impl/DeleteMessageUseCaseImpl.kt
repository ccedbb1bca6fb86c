/*
 * Runs the repository's delete call for the given message on the IO dispatcher. Its raw reply is
 * returned unchanged as a success, and any Exception is returned as a failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.MessageRepository
import ru.cydatra.android.domain.usecase.DeleteMessageUseCase

class DeleteMessageUseCaseImpl @Inject constructor(
    private val messageRepository: MessageRepository,
    private val dispatchers: AppDispatchers
) : DeleteMessageUseCase {

    override suspend operator fun invoke(message: String): Result<String> = try {
        val response = withContext(dispatchers.io) {
            messageRepository.deleteMessage(message)
        }
        Result.success(response)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
