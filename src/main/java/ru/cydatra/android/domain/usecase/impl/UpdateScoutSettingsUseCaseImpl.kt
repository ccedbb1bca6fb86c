/*
 * Wraps a scout-settings update in a Result: the five filter values go unchanged to
 * StaffRepository.updateScoutSettings on the IO dispatcher, and its string reply becomes a
 * success.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.usecase.UpdateScoutSettingsUseCase

class UpdateScoutSettingsUseCaseImpl @Inject constructor(
    private val staffRepository: StaffRepository,
    private val dispatchers: AppDispatchers
) : UpdateScoutSettingsUseCase {
    override suspend fun invoke(
        ageFrom: Int,
        ageTo: Int,
        region: Int,
        position: String,
        realLevel: Int
    ): Result<String> {
        return try {
            val response = withContext(dispatchers.io) {
                staffRepository.updateScoutSettings(
                    ageFrom, ageTo, region, position, realLevel
                )
            }
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
