/*
 * Takes a MatchFuture and a file path string; as an operator invoke, an instance can be called
 * like a function.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.match.MatchFuture

interface SendCompositionUseCase {
    suspend operator fun invoke(match: MatchFuture, filePath: String): Result<String>
}
