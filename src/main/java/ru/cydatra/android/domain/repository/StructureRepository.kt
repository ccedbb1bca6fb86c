/*
 * Declares reading a team's structures and their upgrade time and cost, and repairing or upgrading
 * one by type.
 */
package ru.cydatra.android.domain.repository

interface StructureRepository {
    suspend fun getStructures(teamId: Int): String

    suspend fun getUpgradeTimeAndCost(type: Int): String

    suspend fun repairStructure(type: Int, percent: Int): String
    suspend fun upgradeStructure(type: Int): String
}
