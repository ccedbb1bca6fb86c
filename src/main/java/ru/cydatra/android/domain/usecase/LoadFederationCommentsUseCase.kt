/*
 * Suspending contract that returns a Result holding a list of Comment values for the given start
 * and part integers.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.comment.Comment

interface LoadFederationCommentsUseCase {

    suspend operator fun invoke(start: Int, part: Int): Result<List<Comment>>
}
