/*
 * Suspending contract that produces one PlayerTraining Result, not a list, for a Team.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.team.Team

interface LoadPlayerTrainingsUseCase {
    suspend operator fun invoke(team: Team): Result<PlayerTraining>
}
