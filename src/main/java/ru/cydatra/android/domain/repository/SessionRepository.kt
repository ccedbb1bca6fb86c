/*
 * Exposes session states as a Flow and declares two suspending startup calls: one with credentials
 * and caches, which may all be null, and one with no arguments.
 */
package ru.cydatra.android.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.model.SessionData

interface SessionRepository {

    fun states(): Flow<SessionData.States>

    suspend fun startup(
        login: String?,
        password: String?,
        teamCache: TeamCache?,
        managerCache: ManagerCache?,
    )

    suspend fun startup()
}
