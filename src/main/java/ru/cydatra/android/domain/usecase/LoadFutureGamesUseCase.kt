/*
 * Suspending contract that maps a language string to a Result holding a list of MatchFuture
 * values.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.MatchFuture

interface LoadFutureGamesUseCase {
    suspend operator fun invoke(language: String): Result<List<MatchFuture>>
}
