/*
 * Declares suspending calls that book friendly and training matches and fetch the current
 * appointment lists, all returning a plain string for callers to parse.
 */
package ru.cydatra.android.domain.repository

interface AppointmentRepository {
    suspend fun appointApplyFriendly(teamId: Int): String
    suspend fun appointFriendlyMatch(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        text: String,
    ): String

    /**
     * Takes the same arguments as the friendly booking, plus a time.
     */
    suspend fun appointTrainingMatch(
        teamId: Int, restrictionType: Int, restrictionMin: Int, restrictionMax: Int, text: String, time: Int,
    ): String

    suspend fun getFriendlyAppointments(): String
    suspend fun getTrainingAppointments(): String
}
