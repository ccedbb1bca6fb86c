/*
 * Takes a player id, a comment and an Int money amount, returning a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface SendPlayerOfferUseCase {
    suspend operator fun invoke(playerId: Int, comment: String, money: Int): Result<String>
}
