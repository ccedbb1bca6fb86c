/*
 * Suspending contract that takes message, sender and recipient strings and returns a String
 * Result.
 */
package ru.cydatra.android.domain.usecase

interface LoadMessageContentUseCase {
    suspend operator fun invoke(message: String, sender: String, recipient: String): Result<String>
}
