/*
 * Suspending contract that combines a ServerState and a Team into a Generation Result, so the
 * caller needs a ServerState before calling.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.team.Team

/**
 * UseCase для загрузки генерации
 */
interface LoadGenerationUseCase {
    suspend operator fun invoke(serverState: ServerState, team: Team): Result<Generation>
}
