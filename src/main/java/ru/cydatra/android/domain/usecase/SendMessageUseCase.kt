/*
 * Takes text, subject and recipient strings and returns a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface SendMessageUseCase {
    suspend operator fun invoke(text: String, subject: String, recipient: String): Result<String>
}
