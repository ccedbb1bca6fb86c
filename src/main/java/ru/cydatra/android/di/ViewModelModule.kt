/*
 * Supplies view models with the current session: SessionData is read from the application object,
 * and the generation, server state and own team are taken from it. None of these providers is
 * scoped, so every injection reads the session again.
 */
package ru.cydatra.android.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.team.Team

@Module
@InstallIn(ViewModelComponent::class)
class ViewModelModule {

    /**
     * This requires the application context to be CydatraApplication with session data already
     * set. Otherwise injection throws IllegalStateException.
     */
    @Provides
    fun provideSessionData(
        @ApplicationContext context: Context
    ): SessionData {
        // Because nothing here is cached, a session set after startup is seen by view models
        // created after that point.
        return (context as CydatraApplication).sessionData
            ?: throw IllegalStateException("Данные сессии не установлены")
    }

    @Provides
    @Deprecated("Use SessionData object instead")
    fun provideGeneration(sessionData: SessionData): Generation = sessionData.generation

    @Provides
    @Deprecated("Use SessionData object instead")
    fun provideServerState(sessionData: SessionData): ServerState = sessionData.serverState

    /**
     * The team may be null, so injection sites must declare Team? rather than Team.
     */
    @Provides
    @Deprecated("Use SessionData object instead")
    fun provideMyTeam(sessionData: SessionData): Team? = sessionData.team
}
