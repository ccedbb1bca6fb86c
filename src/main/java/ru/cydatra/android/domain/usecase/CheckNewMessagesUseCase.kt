/*
 * Suspending contract whose Result carries a Boolean answer or a failure.
 */
package ru.cydatra.android.domain.usecase

interface CheckNewMessagesUseCase {
    suspend operator fun invoke(): Result<Boolean>
}
