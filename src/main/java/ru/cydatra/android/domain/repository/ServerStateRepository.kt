/*
 * Fetches the server state for a given language as text.
 */
package ru.cydatra.android.domain.repository

interface ServerStateRepository {
    suspend fun getServerState(language: String): String
}
