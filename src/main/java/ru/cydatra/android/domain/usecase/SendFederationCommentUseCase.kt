/*
 * Takes comment text with Int part, id and status, returning a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface SendFederationCommentUseCase {
    suspend operator fun invoke(text: String, part: Int, id: Int, status: Int): Result<String>
}
