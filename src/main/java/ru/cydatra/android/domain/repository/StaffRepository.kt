/*
 * Declares suspending calls for staff info, staff lists, the staff market, sending a player to the
 * doctor, staff contracts and scout settings.
 */
package ru.cydatra.android.domain.repository

interface StaffRepository {
    suspend fun getStaffInfo(id: Int): String

    suspend fun getStaffList(id: Int): String

    suspend fun getStaffMarket(page: Int, postId: Int): String

    suspend fun sendPlayerToDoctor(playerId: Int): String

    suspend fun signContract(
        staffId: Int,
        srok: Int,
        money: Int,
    ): String

    /**
     * Position is the only nullable scout setting.
     */
    suspend fun updateScoutSettings(
        ageFrom: Int,
        ageTo: Int,
        region: Int,
        position: String?,
        realLevel: Int,
    ): String
}
