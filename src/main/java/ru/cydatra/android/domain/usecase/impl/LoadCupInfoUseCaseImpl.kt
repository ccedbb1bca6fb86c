/*
 * Fetches cup info for a federation and season on the IO dispatcher and returns it, or any thrown
 * exception, as a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.CupInfoRepository
import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase
import ru.cydatra.android.model.cup.CupInfo

class LoadCupInfoUseCaseImpl @Inject constructor(
    private val cupInfoRepository: CupInfoRepository,
    private val dispatchers: AppDispatchers
) : LoadCupInfoUseCase {

    /**
     * A null season is passed to the repository unchanged, so its meaning is decided there.
     */
    override suspend fun invoke(federationId: Int, season: Int?): Result<CupInfo> {
        return try {
            Result.success(
                withContext(dispatchers.io) {
                    cupInfoRepository.getCupInfo(federationId, season)
                }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
