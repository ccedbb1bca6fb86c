/*
 * Takes a player id, a term and a salary, all Ints, returning a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface SignPlayerContractUseCase {
    suspend operator fun invoke(playerId: Int, term: Int, salary: Int): Result<String>
}
