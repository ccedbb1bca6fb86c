/*
 * Forwards sponsor contract calls to LegionApiService and returns each string result unchanged.
 * Signing and reading signatures both take an Int id, while the history call takes no arguments.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.SponsorRepository

/**
 * Implementation of SponsorRepository using LegionApiService.
 * Handles sponsor contract operations.
 */
class SponsorRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : SponsorRepository {

    override suspend fun signContract(id: Int): String {
        return apiService.signSponsorContract(id)
    }

    override suspend fun getContractSigns(id: Int): String {
        return apiService.loadSponsorSigns(id)
    }

    override suspend fun getSponsorHistory(): String {
        return apiService.loadSponsorHistory()
    }
}
