/*
 * Suspending contract that turns a language string into a ServerState Result.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.domain.model.ServerState

interface LoadServerStateUseCase {
    suspend operator fun invoke(language: String): Result<ServerState>
}
