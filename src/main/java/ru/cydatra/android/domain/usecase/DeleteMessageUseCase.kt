package ru.cydatra.android.domain.usecase

/**
 * UseCase для удаления сообщения
 */
interface DeleteMessageUseCase {
    /**
     * Identifies the message by a string value, not by a numeric id.
     */
    suspend operator fun invoke(message: String): Result<String>
}
