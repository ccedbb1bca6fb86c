/*
 * Declares reads of one press conference or a page of them, and posting a comment to one.
 */
package ru.cydatra.android.domain.repository

interface PressConferenceRepository {
    suspend fun getPressConference(id: Int, nat: Int): String

    suspend fun getPressConferences(start: Int): String

    suspend fun sendPressConferenceComment(
        id: Int,
        nat: Int,
        text: String,
        fanat: Int,
    ): String
}
