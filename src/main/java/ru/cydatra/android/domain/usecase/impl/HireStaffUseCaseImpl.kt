/*
 * Signs a staff contract for the given id, srok and money on the IO dispatcher and wraps the
 * repository's reply, or any exception, in a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.usecase.HireStaffUseCase

class HireStaffUseCaseImpl @Inject constructor(
    private val staffRepository: StaffRepository,
    private val dispatchers: AppDispatchers
) : HireStaffUseCase {

    override suspend fun invoke(
        staffId: Int,
        srok: Int,
        money: Int
    ): Result<String> {
        return try {
            val response = withContext(dispatchers.io) {
                staffRepository.signContract(staffId, srok, money)
            }
            // Unlike the award use case, the reply is passed on unsanitised.
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
