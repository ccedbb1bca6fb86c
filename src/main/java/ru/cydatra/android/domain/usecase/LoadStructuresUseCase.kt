/*
 * Suspending contract that returns a Result holding a list of Structure values for a team id.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.structure.Structure

/**
 * UseCase для загрузки структур
 */
interface LoadStructuresUseCase {
    suspend operator fun invoke(teamId: Int): Result<List<Structure>>
}
