/*
 * Loads cup information for a federation and maps the network model to the domain CupInfo. A null
 * season is passed to the service as is.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.mapper.toDomainModel
import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.CupInfoRepository
import ru.cydatra.android.model.cup.CupInfo

class CupInfoRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : CupInfoRepository {

    override suspend fun getCupInfo(federationId: Int, season: Int?): CupInfo =
        apiService.loadCupInfo(federationId, season).toDomainModel()
}
