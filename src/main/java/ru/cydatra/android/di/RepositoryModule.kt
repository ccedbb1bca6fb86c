/*
 * Maps each domain repository interface to its data-layer implementation for Hilt, so code that
 * asks for an interface such as TeamRepository receives the matching Impl class. The class is
 * abstract and its methods have no bodies: Dagger reads only the parameter type and the return
 * type of each @Binds method and builds the graph at compile time. Because the module is installed
 * in SingletonComponent, these bindings can be injected anywhere that component reaches, including
 * view models. The bindings do not depend on one another, so the order of the declarations does
 * not matter.
 */
package ru.cydatra.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.cydatra.android.data.repository.AppointmentRepositoryImpl
import ru.cydatra.android.data.repository.AuthRepositoryImpl
import ru.cydatra.android.data.repository.CompositionRepositoryImpl
import ru.cydatra.android.data.repository.CupInfoRepositoryImpl
import ru.cydatra.android.data.repository.FederationRepositoryImpl
import ru.cydatra.android.data.repository.GameYearRepositoryImpl
import ru.cydatra.android.data.repository.GenerationRepositoryImpl
import ru.cydatra.android.data.repository.ManagerRepositoryImpl
import ru.cydatra.android.data.repository.MatchRepositoryImpl
import ru.cydatra.android.data.repository.MessageRepositoryImpl
import ru.cydatra.android.data.repository.NewsRepositoryImpl
import ru.cydatra.android.data.repository.PlayerAdRepositoryImpl
import ru.cydatra.android.data.repository.PlayerRepositoryImpl
import ru.cydatra.android.data.repository.PressConferenceRepositoryImpl
import ru.cydatra.android.data.repository.ServerStateRepositoryImpl
import ru.cydatra.android.data.repository.ShopRepositoryImpl
import ru.cydatra.android.data.repository.SponsorRepositoryImpl
import ru.cydatra.android.data.repository.StaffRepositoryImpl
import ru.cydatra.android.data.repository.StructureRepositoryImpl
import ru.cydatra.android.data.repository.TeamRepositoryImpl
import ru.cydatra.android.data.repository.TournamentRepositoryImpl
import ru.cydatra.android.data.repository.TournamentTableRepositoryImpl
import ru.cydatra.android.data.repository.YouthPlayerRepositoryImpl
import ru.cydatra.android.domain.repository.AppointmentRepository
import ru.cydatra.android.domain.repository.AuthRepository
import ru.cydatra.android.domain.repository.CompositionRepository
import ru.cydatra.android.domain.repository.CupInfoRepository
import ru.cydatra.android.domain.repository.FederationRepository
import ru.cydatra.android.domain.repository.GameYearRepository
import ru.cydatra.android.domain.repository.GenerationRepository
import ru.cydatra.android.domain.repository.ManagerRepository
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.repository.MessageRepository
import ru.cydatra.android.domain.repository.NewsRepository
import ru.cydatra.android.domain.repository.PlayerAdRepository
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.repository.PressConferenceRepository
import ru.cydatra.android.domain.repository.ServerStateRepository
import ru.cydatra.android.domain.repository.ShopRepository
import ru.cydatra.android.domain.repository.SponsorRepository
import ru.cydatra.android.domain.repository.StaffRepository
import ru.cydatra.android.domain.repository.StructureRepository
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.domain.repository.TournamentRepository
import ru.cydatra.android.domain.repository.TournamentTableRepository
import ru.cydatra.android.domain.repository.YouthPlayerRepository

/**
 * RepositoryModule - Hilt модуль для привязки реализаций репозиториев
 *
 * Все репозитории предоставляются через интерфейсы (domain layer)
 * и их реализации (data layer).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    abstract fun bindTeamRepository(impl: TeamRepositoryImpl): TeamRepository

    /**
     * No scope annotation is placed here, so whether PlayerRepositoryImpl is shared or created
     * anew for each injection depends on a scope on the implementation class, not on this binding.
     */
    @Binds
    abstract fun bindPlayerRepository(impl: PlayerRepositoryImpl): PlayerRepository

    /**
     * Binding the same interface twice in this component is a duplicate binding error at compile
     * time, so a new implementation must replace this line rather than be added beside it.
     */
    @Binds
    abstract fun bindTournamentRepository(impl: TournamentRepositoryImpl): TournamentRepository

    /**
     * If this binding is removed, every place that injects AuthRepository fails to compile with a
     * missing binding error, so the failure never reaches run time.
     */
    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindCompositionRepository(impl: CompositionRepositoryImpl): CompositionRepository

    @Binds
    abstract fun bindNewsRepository(impl: NewsRepositoryImpl): NewsRepository

    @Binds
    abstract fun bindMatchRepository(impl: MatchRepositoryImpl): MatchRepository

    /**
     * The implementation's own dependencies, such as the API service from NetworkModule, are
     * resolved from the same singleton component when Dagger builds it.
     */
    @Binds
    abstract fun bindServerStateRepository(impl: ServerStateRepositoryImpl): ServerStateRepository

    @Binds
    abstract fun bindGameYearRepository(impl: GameYearRepositoryImpl): GameYearRepository

    @Binds
    abstract fun bindGenerationRepository(impl: GenerationRepositoryImpl): GenerationRepository

    @Binds
    abstract fun bindManagerRepository(impl: ManagerRepositoryImpl): ManagerRepository

    @Binds
    abstract fun bindAppointmentRepository(impl: AppointmentRepositoryImpl): AppointmentRepository

    @Binds
    abstract fun bindSponsorRepository(impl: SponsorRepositoryImpl): SponsorRepository

    /**
     * The Impl class is named only in this parameter, so renaming or moving the implementation
     * needs only this line and its import changed, while callers keep the interface.
     */
    @Binds
    abstract fun bindTournamentTableRepository(impl: TournamentTableRepositoryImpl): TournamentTableRepository

    @Binds
    abstract fun bindStaffRepository(impl: StaffRepositoryImpl): StaffRepository

    @Binds
    abstract fun bindStructureRepository(impl: StructureRepositoryImpl): StructureRepository

    @Binds
    abstract fun bindCupInfoRepository(impl: CupInfoRepositoryImpl): CupInfoRepository

    @Binds
    abstract fun bindPressConferenceRepository(impl: PressConferenceRepositoryImpl): PressConferenceRepository

    @Binds
    abstract fun bindMessageRepository(impl: MessageRepositoryImpl): MessageRepository

    @Binds
    abstract fun bindFederationRepository(impl: FederationRepositoryImpl): FederationRepository

    @Binds
    abstract fun bindPlayerAdRepository(impl: PlayerAdRepositoryImpl): PlayerAdRepository

    @Binds
    abstract fun bindShopRepository(impl: ShopRepositoryImpl): ShopRepository

    /**
     * App code never calls these methods; Dagger generates the wiring from them, so each method
     * name only needs to be unique within the class.
     */
    @Binds
    abstract fun bindYouthPlayerRepository(impl: YouthPlayerRepositoryImpl): YouthPlayerRepository
}
