/*
 * Declares suspending calls that page through federation comments, list federations and post a
 * comment, each returning a string.
 */
package ru.cydatra.android.domain.repository

interface FederationRepository {
    suspend fun getFederationComments(start: Int, part: Int): String

    suspend fun getFederations(): String

    suspend fun sendFederationComment(
        text: String,
        part: Int,
        id: Int,
        status: Int,
    ): String
}
