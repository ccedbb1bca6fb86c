/*
 * Suspending contract that maps a year and a language string to a GameYear Result.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.GameYear

interface LoadGameYearUseCase {
    suspend operator fun invoke(year: Int, language: String): Result<GameYear>
}
