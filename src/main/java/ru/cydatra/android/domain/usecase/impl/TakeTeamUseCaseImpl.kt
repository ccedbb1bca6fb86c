/*
 * Asks TeamRepository to take the team with the given id on the IO dispatcher, and reports the
 * outcome as a Result instead of throwing.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.model.TakeTeamResult
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.domain.usecase.TakeTeamUseCase

class TakeTeamUseCaseImpl @Inject constructor(
    private val teamRepository: TeamRepository,
    private val dispatchers: AppDispatchers,
) : TakeTeamUseCase {
    override suspend fun invoke(teamId: Int): Result<TakeTeamResult> =
        try {
            val result = withContext(dispatchers.io) {
                // teamId goes to takeTeam unchecked, so zero or negative ids reach the repository
                // as they are.
                teamRepository.takeTeam(teamId)
            }
            Result.success(result)
        } catch (e: Exception) {
            // Any Exception from takeTeam becomes Result.failure.
            Result.failure(e)
        }
}
