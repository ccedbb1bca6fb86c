/*
 * Forwards appointment requests for friendly and training matches to LegionApiService and returns
 * the server's raw string response unchanged. Nothing is parsed, validated or cached here, so
 * callers interpret the text themselves.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.AppointmentRepository

class AppointmentRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : AppointmentRepository {
    override suspend fun getFriendlyAppointments(): String = apiService.loadFriendlyAppointments()

    override suspend fun getTrainingAppointments(): String = apiService.loadTrainingAppointments()

    override suspend fun appointFriendlyMatch(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        text: String
    ): String = apiService.appointFriendlyMatch(teamId, restrictionType, restrictionMin, restrictionMax, text)

    /**
     * This takes the same restriction and text arguments as appointFriendlyMatch plus time, which
     * is passed straight through to the training endpoint.
     */
    override suspend fun appointTrainingMatch(
        teamId: Int,
        restrictionType: Int,
        restrictionMin: Int,
        restrictionMax: Int,
        text: String,
        time: Int
    ): String =
        apiService.appointTrainingMatch(teamId, restrictionType, restrictionMin, restrictionMax, text, time)

    override suspend fun appointApplyFriendly(teamId: Int): String =
        apiService.appointApplyFriendly(teamId)
}
