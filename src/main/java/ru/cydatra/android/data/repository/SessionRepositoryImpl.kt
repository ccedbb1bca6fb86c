/*
 * Tracks session startup progress as a StateFlow that starts at Auth and moves to
 * LoadingServerState when the parameterless startup runs. Callers observe that progress through
 * states(). Both startup overloads are suspend functions, and the flow is the class's only mutable
 * state.
 */
package ru.cydatra.android.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.SessionRepository
import ru.cydatra.android.model.SessionData

/**
 * Implementation of SessionRepository using LegionApiService and CydatraApplication.
 * Handles session startup and progress state reporting.
 */
class SessionRepositoryImpl(
    private val application: CydatraApplication,
    private val apiService: LegionApiService
) : SessionRepository {

    /**
     * A StateFlow keeps only its latest value and skips a new value equal to the current one, so
     * running startup twice notifies collectors once.
     */
    private val progressStates = MutableStateFlow<SessionData.States>(SessionData.States.Auth)

    override suspend fun startup() {
        // The created session data is not stored anywhere
        SessionData()
        // On a MutableStateFlow, tryEmit never suspends and always succeeds.
        progressStates.tryEmit(SessionData.States.LoadingServerState)
    }

    override suspend fun startup(
        login: String?,
        password: String?,
        teamCache: TeamCache?,
        managerCache: ManagerCache?
    ) {
        TODO("Not yet implemented")
    }

    override fun states(): Flow<SessionData.States> {
        // Only a read-only view goes out, so no caller can push states itself.
        return progressStates.asStateFlow()
    }
}
