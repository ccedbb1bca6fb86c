/*
 * Delegates structure listing, upgrades, upgrade pricing and repairs to LegionApiService and
 * returns each string result unchanged. Listing is keyed by team id. The other three calls all
 * take the same Int type argument, and repair adds a percent.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.StructureRepository

/**
 * Implementation of StructureRepository using LegionApiService.
 * Handles team structure management and upgrades.
 */
class StructureRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : StructureRepository {

    override suspend fun getStructures(teamId: Int): String {
        return apiService.loadStructures(teamId)
    }

    override suspend fun upgradeStructure(type: Int): String {
        return apiService.upgradeStructure(type)
    }

    override suspend fun getUpgradeTimeAndCost(type: Int): String {
        return apiService.loadUpgradeTimeAndCost(type)
    }

    override suspend fun repairStructure(type: Int, percent: Int): String {
        return apiService.repairStructure(type, percent)
    }
}
