/*
 * Takes a single Int id and returns a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface SignSponsorContractUseCase {
    suspend operator fun invoke(id: Int): Result<String>
}
