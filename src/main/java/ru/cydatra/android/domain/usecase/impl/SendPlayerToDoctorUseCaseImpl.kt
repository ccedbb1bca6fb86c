/*
 * Sends a player to the doctor by calling the staff repository on the IO dispatcher and returns
 * the repository's string reply unchanged as Result.success.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.usecase.SendPlayerToDoctorUseCase

class SendPlayerToDoctorUseCaseImpl @Inject constructor(
    private val staffRepository: StaffRepository,
    private val dispatchers: AppDispatchers,
) : SendPlayerToDoctorUseCase {

    override suspend fun invoke(playerId: Int): Result<String> {
        return try {
            val response = withContext(dispatchers.io) {
                staffRepository.sendPlayerToDoctor(playerId)
            }
            Result.success(response)
        } catch (e: Exception) {
            // Any exception from the repository call is wrapped as Result.failure rather than
            // thrown to the caller.
            Result.failure(e)
        }
    }
}
