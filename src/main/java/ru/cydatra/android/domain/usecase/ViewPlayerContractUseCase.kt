/*
 * Takes a player id and returns a Result wrapping an IntArray.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface ViewPlayerContractUseCase {
    suspend operator fun invoke(playerId: Int): Result<IntArray>
}
