/*
 * Loads press conference lists and single conferences and posts comments to them through
 * LegionApiService. Raw string responses are returned. A conference is identified by id together
 * with nat, and both are also required when commenting.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.PressConferenceRepository

class PressConferenceRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : PressConferenceRepository{

    override suspend fun getPressConferences(start: Int): String =
        apiService.loadPressConferences(start)

    override suspend fun getPressConference(id: Int, nat: Int): String =
        apiService.loadPressConference(id, nat)

    override suspend fun sendPressConferenceComment(id: Int, nat: Int, text: String, fanat: Int): String =
        apiService.sendPressConferenceComment(id, nat, text, fanat)

}
