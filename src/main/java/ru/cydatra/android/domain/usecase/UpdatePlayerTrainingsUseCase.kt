/*
 * Takes a PlayerTraining and returns a Result of String from a suspending call.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.player.training.PlayerTraining

interface UpdatePlayerTrainingsUseCase {
    suspend operator fun invoke(playerTraining: PlayerTraining): Result<String>
}
