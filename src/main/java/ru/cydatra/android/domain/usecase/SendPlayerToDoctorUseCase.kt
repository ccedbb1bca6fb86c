/*
 * Takes only a player id and returns a Result of String from a suspending call.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

interface SendPlayerToDoctorUseCase {
    suspend operator fun invoke(playerId: Int): Result<String>
}
