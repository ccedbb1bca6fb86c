/*
 * Delegates every staff request one-to-one to the matching LegionApiService call and returns its
 * string result unchanged. The class holds no state, so calls need no particular order.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.StaffRepository

/**
 * Implementation of StaffRepository using LegionApiService.
 * Handles team staff operations and contract management.
 */
class StaffRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : StaffRepository {

    override suspend fun getStaffList(id: Int): String {
        return apiService.loadStaffList(id)
    }

    override suspend fun getStaffInfo(id: Int): String {
        return apiService.loadStaffInfo(id)
    }

    override suspend fun getStaffMarket(page: Int, postId: Int): String {
        return apiService.loadStaffMarket(page, postId)
    }

    /**
     * staffId, srok and money are all Int and passed by position, so swapping two of them still
     * compiles; keep the order the service call takes.
     */
    override suspend fun signContract(
        staffId: Int,
        srok: Int,
        money: Int
    ): String {
        return apiService.signStaffContract(staffId, srok, money)
    }

    override suspend fun updateScoutSettings(
        ageFrom: Int,
        ageTo: Int,
        region: Int,
        position: String?,
        realLevel: Int
    ): String {
        // The Int arguments go to the service in declaration order, and position may be null. The
        // compiler would not catch a reordering of ageFrom, ageTo, region or realLevel.
        return apiService.updateScoutSettings(ageFrom, ageTo, region, position, realLevel)
    }

    override suspend fun sendPlayerToDoctor(playerId: Int): String {
        return apiService.sendPlayerToDoctor(playerId)
    }
}
