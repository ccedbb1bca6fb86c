/*
 * Tells Hilt which concrete class to supply whenever one of the data provider interfaces is
 * injected, for the whole application. Each abstract @Binds method maps an Impl type to its
 * interface. Dagger creates the Impl and returns it wherever the interface is requested, and this
 * class itself is never instantiated.
 */
package ru.cydatra.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.cydatra.android.data.dataprovider.MatchScheduleDataProvider
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.data.dataprovider.StaffDataProvider
import ru.cydatra.android.data.dataprovider.TeamDataProvider
import ru.cydatra.android.data.dataprovider.impl.MatchScheduleDataProviderImpl
import ru.cydatra.android.data.dataprovider.impl.PlayerDataProviderImpl
import ru.cydatra.android.data.dataprovider.impl.StaffDataProviderImpl
import ru.cydatra.android.data.dataprovider.impl.TeamDataProviderImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class DataProviderModule {

    /**
     * The parameter type must be a subtype of the return type, or Dagger fails at compile time.
     */
    @Binds
    abstract fun bindMatchScheduleDataProvider(impl: MatchScheduleDataProviderImpl): MatchScheduleDataProvider

    @Binds
    abstract fun bindPlayerDataProvider(impl: PlayerDataProviderImpl): PlayerDataProvider

    @Binds
    abstract fun bindStaffDataProvider(impl: StaffDataProviderImpl): StaffDataProvider

    /**
     * Binding the same interface twice in any installed module is a compile-time duplicate-binding
     * error.
     */
    @Binds
    abstract fun bindTeamDataProvider(impl: TeamDataProviderImpl): TeamDataProvider

}
