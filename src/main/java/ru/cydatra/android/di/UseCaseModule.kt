/*
 * Tells Hilt which implementation class to supply whenever code asks for one of the domain
 * use-case interfaces. Each abstract method is a Dagger @Binds declaration. Its return type is the
 * interface being provided, and its single parameter is the concrete class Dagger builds to
 * satisfy it. None of these methods run as ordinary code: Dagger reads them at compile time and
 * generates the wiring, so a broken binding shows up as a build error, not a runtime crash. The
 * module is installed in the singleton component, so the bindings are visible from the application
 * graph and from every Hilt component below it.
 */
package ru.cydatra.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.cydatra.android.domain.modelparser.impl.LoadStructureUpgradeTimeAndCostUseCaseImpl
import ru.cydatra.android.domain.usecase.AddYouthPlayerSelectionUseCase
import ru.cydatra.android.domain.usecase.AddYouthPlayerUseCase
import ru.cydatra.android.domain.usecase.BuyInShopUseCase
import ru.cydatra.android.domain.usecase.CancelYouthPlayerSelectionUseCase
import ru.cydatra.android.domain.usecase.CheckNewMessagesUseCase
import ru.cydatra.android.domain.usecase.DeleteMessageUseCase
import ru.cydatra.android.domain.usecase.FirePlayer2UseCase
import ru.cydatra.android.domain.usecase.FirePlayerUseCase
import ru.cydatra.android.domain.usecase.GivePlayerAwardUseCase
import ru.cydatra.android.domain.usecase.HireStaffUseCase
import ru.cydatra.android.domain.usecase.LoadCompositionRequestUseCase
import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase
import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase
import ru.cydatra.android.domain.usecase.LoadFederationsUseCase
import ru.cydatra.android.domain.usecase.LoadFreeTeamsUseCase
import ru.cydatra.android.domain.usecase.LoadFriendlyAppointmentUseCase
import ru.cydatra.android.domain.usecase.LoadFutureGamesUseCase
import ru.cydatra.android.domain.usecase.LoadGameYearUseCase
import ru.cydatra.android.domain.usecase.LoadGamesUseCase
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase
import ru.cydatra.android.domain.usecase.LoadGroupTableUseCase
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.domain.usecase.LoadMatchGroupsUseCase
import ru.cydatra.android.domain.usecase.LoadMatchQualifyUseCase
import ru.cydatra.android.domain.usecase.LoadMatchReportForCupsUseCase
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.domain.usecase.LoadMessageContentUseCase
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.domain.usecase.LoadMyTrainingMatchesUseCase
import ru.cydatra.android.domain.usecase.LoadNewsContentUseCase
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.domain.usecase.LoadNextGroupTableUseCase
import ru.cydatra.android.domain.usecase.LoadNextTableUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerAdsUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerTrainingsUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerTransferInfoUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerTransfersUseCase
import ru.cydatra.android.domain.usecase.LoadPlayerUseCase
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase
import ru.cydatra.android.domain.usecase.LoadPressConferencesUseCase
import ru.cydatra.android.domain.usecase.LoadPreviousGroupTableUseCase
import ru.cydatra.android.domain.usecase.LoadPreviousTableUseCase
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase
import ru.cydatra.android.domain.usecase.LoadShopUseCase
import ru.cydatra.android.domain.usecase.LoadSponsorHistoryUseCase
import ru.cydatra.android.domain.usecase.LoadSponsorSignUseCase
import ru.cydatra.android.domain.usecase.LoadStaffListUseCase
import ru.cydatra.android.domain.usecase.LoadStaffMarketUseCase
import ru.cydatra.android.domain.usecase.LoadStructureUpgradeTimeAndCostUseCase
import ru.cydatra.android.domain.usecase.LoadStructuresUseCase
import ru.cydatra.android.domain.usecase.LoadSupercupsUseCase
import ru.cydatra.android.domain.usecase.LoadTableByFederationUseCase
import ru.cydatra.android.domain.usecase.LoadTableByTeamUseCase
import ru.cydatra.android.domain.usecase.LoadTableUseCase
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.domain.usecase.LoadTournamentAllInfoUseCase
import ru.cydatra.android.domain.usecase.LoadTrainingAppointmentUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase
import ru.cydatra.android.domain.usecase.RepairStructureUseCase
import ru.cydatra.android.domain.usecase.RunAppointmentApplyFriendlyUseCase
import ru.cydatra.android.domain.usecase.RunAppointmentFriendlyMatchUseCase
import ru.cydatra.android.domain.usecase.RunAppointmentTrainingMatchUseCase
import ru.cydatra.android.domain.usecase.SendCompositionUseCase
import ru.cydatra.android.domain.usecase.SendFederationCommentUseCase
import ru.cydatra.android.domain.usecase.SendMessageUseCase
import ru.cydatra.android.domain.usecase.SendPlayerOfferUseCase
import ru.cydatra.android.domain.usecase.SendPlayerToDoctorUseCase
import ru.cydatra.android.domain.usecase.SendPressConferenceCommentUseCase
import ru.cydatra.android.domain.usecase.SignInUseCase
import ru.cydatra.android.domain.usecase.SignPlayerContractUseCase
import ru.cydatra.android.domain.usecase.SignSponsorContractUseCase
import ru.cydatra.android.domain.usecase.SignUpUseCase
import ru.cydatra.android.domain.usecase.TakeTeamUseCase
import ru.cydatra.android.domain.usecase.UpdateAllTeamPlayersUseCase
import ru.cydatra.android.domain.usecase.UpdatePlayerTrainingsUseCase
import ru.cydatra.android.domain.usecase.UpdateScoutSettingsUseCase
import ru.cydatra.android.domain.usecase.UpdateTeamPlayerUseCase
import ru.cydatra.android.domain.usecase.UpgradeStructureUseCase
import ru.cydatra.android.domain.usecase.ViewPlayerContractUseCase
import ru.cydatra.android.domain.usecase.impl.AddYouthPlayerSelectionUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.AddYouthPlayerUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.BuyInShopUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.CancelYouthPlayerSelectionUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.CheckNewMessagesUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.DeleteMessageUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.FirePlayer2UseCaseImpl
import ru.cydatra.android.domain.usecase.impl.FirePlayerUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.GivePlayerAwardUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.HireStaffUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadCompositionRequestUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadCupInfoUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadFederationCommentsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadFederationsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadFreeTeamsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadFriendlyAppointmentUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadFutureGamesUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadGameYearUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadGamesUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadGenerationUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadGroupTableUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadManagerUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMatchGroupsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMatchQualifyUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMatchReportForCupsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMatchReportUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMessageContentUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMessagesUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadMyTrainingMatchesUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadNewsContentUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadNewsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadNextGroupTableUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadNextTableUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPlayerAdsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPlayerTrainingsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPlayerTransferInfoUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPlayerTransfersUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPlayerUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPressConferenceUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPressConferencesUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPreviousGroupTableUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadPreviousTableUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadServerStateUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadShopUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadSponsorHistoryUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadSponsorSignUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadStaffListUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadStaffMarketUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadStructuresUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadSupercupsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadTableByFederationUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadTableByTeamUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadTableUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadTeamUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadTournamentAllInfoUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadTrainingAppointmentUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadYouthPlayerSelectionsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.LoadYouthPlayersUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.RepairStructureUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.RunAppointmentApplyFriendlyUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.RunAppointmentFriendlyMatchUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.RunAppointmentTrainingMatchUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SendCompositionUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SendFederationCommentUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SendMessageUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SendPlayerOfferUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SendPlayerToDoctorUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SendPressConferenceCommentUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SignInUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SignPlayerContractUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SignSponsorContractUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.SignUpUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.TakeTeamUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.UpdateAllTeamPlayersUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.UpdatePlayerTrainingsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.UpdateScoutSettingsUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.UpdateTeamPlayerUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.UpgradeStructureUseCaseImpl
import ru.cydatra.android.domain.usecase.impl.ViewPlayerContractUseCaseImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class UseCaseModule {

    @Binds
    abstract fun bindAddYouthPlayerUseCase(impl: AddYouthPlayerUseCaseImpl): AddYouthPlayerUseCase

    /**
     * The method name plays no part in the binding key. Only the return type (plus a qualifier,
     * and none are used in this module) identifies what is provided. Renaming is therefore
     * harmless, but a second method anywhere in the component that also returns
     * LoadYouthPlayersUseCase would be a duplicate-binding compile error.
     */
    @Binds
    abstract fun bindLoadYouthPlayersUseCase(impl: LoadYouthPlayersUseCaseImpl): LoadYouthPlayersUseCase

    /**
     * None of these binding methods carries a scope annotation, so each use case lives as long as
     * its implementation class's own scope allows. An unscoped implementation produces a new
     * instance at every injection point, and a singleton-scoped one is shared everywhere.
     */
    @Binds
    abstract fun bindAddYouthPlayerSelectionUseCase(impl: AddYouthPlayerSelectionUseCaseImpl): AddYouthPlayerSelectionUseCase

    /**
     * Adding, cancelling and loading youth selections are three separate keys. Injecting one gives
     * no access to the others, so a consumer that needs all three must declare each interface on
     * its own.
     */
    @Binds
    abstract fun bindCancelYouthPlayerSelectionUseCase(impl: CancelYouthPlayerSelectionUseCaseImpl): CancelYouthPlayerSelectionUseCase

    @Binds
    abstract fun bindLoadYouthPlayerSelectionsUseCase(impl: LoadYouthPlayerSelectionsUseCaseImpl): LoadYouthPlayerSelectionsUseCase

    /**
     * Loading a composition request and sending a composition are bound as two unrelated types.
     * Dagger does not tie them together, so any order between loading and sending has to be
     * enforced by the callers or the implementations, not by this module.
     */
    @Binds
    abstract fun bindLoadCompositionRequestUseCase(impl: LoadCompositionRequestUseCaseImpl): LoadCompositionRequestUseCase

    @Binds
    abstract fun bindSendCompositionUseCase(impl: SendCompositionUseCaseImpl): SendCompositionUseCase

    @Binds
    abstract fun bindLoadGameYearUseCase(impl: LoadGameYearUseCaseImpl): LoadGameYearUseCase

    /**
     * The message features are split across four bindings: list, content, delete and send, with a
     * separate new-message check further down. Replacing one implementation, for example with a
     * test double in a Hilt test module, leaves the other three untouched.
     */
    @Binds
    abstract fun bindLoadMessagesUseCase(impl: LoadMessagesUseCaseImpl): LoadMessagesUseCase

    @Binds
    abstract fun bindLoadMessageContentUseCase(impl: LoadMessageContentUseCaseImpl): LoadMessageContentUseCase

    @Binds
    abstract fun bindDeleteMessageUseCase(impl: DeleteMessageUseCaseImpl): DeleteMessageUseCase

    @Binds
    abstract fun bindSendMessageUseCase(impl: SendMessageUseCaseImpl): SendMessageUseCase

    @Binds
    abstract fun bindLoadNewsUseCase(impl: LoadNewsUseCaseImpl): LoadNewsUseCase

    @Binds
    abstract fun bindLoadNewsContentUseCase(impl: LoadNewsContentUseCaseImpl): LoadNewsContentUseCase

    /**
     * This binding method is internal, not public. Kotlin restricts calls to it to the same
     * compilation module, but Dagger still processes it and puts LoadFriendlyAppointmentUseCase
     * into the graph. Callers elsewhere inject the interface as usual.
     */
    @Binds
    internal abstract fun bindLoadFriendlyAppointmentUseCase(impl: LoadFriendlyAppointmentUseCaseImpl): LoadFriendlyAppointmentUseCase

    /**
     * The friendly-match run and apply-friendly actions are bound to different implementation
     * classes, even though both names start with RunAppointment. Swapping one of them changes only
     * the feature that injects that exact interface.
     */
    @Binds
    abstract fun bindRunAppointmentFriendlyMatchUseCase(impl: RunAppointmentFriendlyMatchUseCaseImpl): RunAppointmentFriendlyMatchUseCase

    @Binds
    abstract fun bindRunAppointmentApplyFriendlyUseCase(impl: RunAppointmentApplyFriendlyUseCaseImpl): RunAppointmentApplyFriendlyUseCase

    /**
     * The training appointment pair mirrors the friendly pair above: one binding loads the
     * appointment and one runs it. Each has its own interface key, so the two can be replaced or
     * tested independently.
     */
    @Binds
    abstract fun bindLoadTrainingAppointmentUseCase(impl: LoadTrainingAppointmentUseCaseImpl): LoadTrainingAppointmentUseCase

    @Binds
    abstract fun bindRunAppointmentTrainingMatchUseCase(impl: RunAppointmentTrainingMatchUseCaseImpl): RunAppointmentTrainingMatchUseCase

    @Binds
    abstract fun bindLoadStaffMarketUseCase(impl: LoadStaffMarketUseCaseImpl): LoadStaffMarketUseCase

    @Binds
    abstract fun bindLoadStaffListUseCase(impl: LoadStaffListUseCaseImpl): LoadStaffListUseCase

    /**
     * Sign-in and sign-up are plain bindings like the rest. Whatever session or credential state
     * they share must live in the implementations or in objects those implementations inject,
     * because this module adds no shared state.
     */
    @Binds
    abstract fun bindSignInUseCase(impl: SignInUseCaseImpl): SignInUseCase

    @Binds
    abstract fun bindSignUpUseCase(impl: SignUpUseCaseImpl): SignUpUseCase

    @Binds
    abstract fun bindLoadGamesUseCase(impl: LoadGamesUseCaseImpl): LoadGamesUseCase

    /**
     * The bulk update of all team players and the single-player update near the end of the module
     * are two distinct keys. Changing the constructor of one implementation never affects how
     * Dagger builds the other.
     */
    @Binds
    abstract fun bindUpdateAllTeamPlayersUseCase(impl: UpdateAllTeamPlayersUseCaseImpl): UpdateAllTeamPlayersUseCase

    @Binds
    abstract fun bindLoadTeamUseCase(impl: LoadTeamUseCaseImpl): LoadTeamUseCase

    @Binds
    abstract fun bindLoadPlayerUseCase(impl: LoadPlayerUseCaseImpl): LoadPlayerUseCase

    @Binds
    abstract fun bindViewPlayerContractUseCase(impl: ViewPlayerContractUseCaseImpl): ViewPlayerContractUseCase

    /**
     * Unlike every other implementation bound here, LoadStructureUpgradeTimeAndCostUseCaseImpl is
     * imported from the modelparser.impl package, not usecase.impl. Moving or renaming that class
     * means updating this import, not the binding itself.
     */
    @Binds
    abstract fun bindLoadStructureUpgradeTimeAndCostUseCase(impl: LoadStructureUpgradeTimeAndCostUseCaseImpl): LoadStructureUpgradeTimeAndCostUseCase

    @Binds
    abstract fun bindUpgradeStructureUseCase(impl: UpgradeStructureUseCaseImpl): UpgradeStructureUseCase

    /**
     * Both match-report bindings, for regular matches and for cups, are internal. They still
     * resolve normally for any class in the graph that injects the interfaces.
     */
    @Binds
    internal abstract fun bindLoadMatchReportUseCase(impl: LoadMatchReportUseCaseImpl): LoadMatchReportUseCase

    @Binds
    internal abstract fun bindLoadMatchReportForCupsUseCase(impl: LoadMatchReportForCupsUseCaseImpl): LoadMatchReportForCupsUseCase

    /**
     * LoadTournamentAllInfoUseCase is a separate key from the cup, group and qualification loaders
     * bound below. Dagger does not compose them, so any aggregation happens inside its
     * implementation.
     */
    @Binds
    abstract fun bindLoadTournamentAllInfoUseCase(impl: LoadTournamentAllInfoUseCaseImpl): LoadTournamentAllInfoUseCase

    @Binds
    abstract fun bindLoadMyTrainingMatchesUseCase(impl: LoadMyTrainingMatchesUseCaseImpl): LoadMyTrainingMatchesUseCase

    /**
     * Reading and updating player trainings are bound to two separate classes. A screen that edits
     * trainings must inject both, and any refresh after an update is up to the caller.
     */
    @Binds
    abstract fun bindLoadPlayerTrainingsUseCase(impl: LoadPlayerTrainingsUseCaseImpl): LoadPlayerTrainingsUseCase

    @Binds
    abstract fun bindUpdatePlayerTrainingsUseCase(impl: UpdatePlayerTrainingsUseCaseImpl): UpdatePlayerTrainingsUseCase

    /**
     * The table bindings come in several flavours: current, next and previous for both group and
     * regular tables, plus lookups by team and by federation. Each is a distinct interface, so
     * none of them falls back on another if its implementation fails to build.
     */
    @Binds
    abstract fun bindLoadGroupTableUseCase(impl: LoadGroupTableUseCaseImpl): LoadGroupTableUseCase

    @Binds
    abstract fun bindLoadTableUseCase(impl: LoadTableUseCaseImpl): LoadTableUseCase

    @Binds
    abstract fun bindLoadNextGroupTableUseCase(impl: LoadNextGroupTableUseCaseImpl): LoadNextGroupTableUseCase

    @Binds
    abstract fun bindLoadPreviousGroupTableUseCase(impl: LoadPreviousGroupTableUseCaseImpl): LoadPreviousGroupTableUseCase

    /**
     * The next and previous regular-table loaders are bound separately from their group-table
     * counterparts above. Injecting LoadNextTableUseCase never yields the group variant.
     */
    @Binds
    abstract fun bindLoadNextTableUseCase(impl: LoadNextTableUseCaseImpl): LoadNextTableUseCase

    @Binds
    abstract fun bindLoadPreviousTableUseCase(impl: LoadPreviousTableUseCaseImpl): LoadPreviousTableUseCase

    @Binds
    abstract fun bindLoadTableByTeamUseCase(impl: LoadTableByTeamUseCaseImpl): LoadTableByTeamUseCase

    @Binds
    abstract fun bindLoadTableByFederationUseCase(impl: LoadTableByFederationUseCaseImpl): LoadTableByFederationUseCase

    @Binds
    abstract fun bindLoadCupInfoUseCase(impl: LoadCupInfoUseCaseImpl): LoadCupInfoUseCase

    @Binds
    abstract fun bindLoadMatchGroupsUseCase(impl: LoadMatchGroupsUseCaseImpl): LoadMatchGroupsUseCase

    /**
     * Another internal binding. Its interface is still provided to every consumer in the singleton
     * graph and the components below it.
     */
    @Binds
    internal abstract fun bindLoadMatchQualifyUseCase(impl: LoadMatchQualifyUseCaseImpl): LoadMatchQualifyUseCase

    @Binds
    abstract fun bindLoadPlayerTransfersUseCase(impl: LoadPlayerTransfersUseCaseImpl): LoadPlayerTransfersUseCase

    @Binds
    abstract fun bindLoadPlayerAdsUseCase(impl: LoadPlayerAdsUseCaseImpl): LoadPlayerAdsUseCase

    /**
     * Player transfers, player ads and single-player transfer info are three separate keys. A
     * transfer screen that shows all three needs three injected dependencies.
     */
    @Binds
    abstract fun bindLoadPlayerTransferInfoUseCase(impl: LoadPlayerTransferInfoUseCaseImpl): LoadPlayerTransferInfoUseCase

    @Binds
    abstract fun bindSendPlayerToDoctorUseCase(impl: SendPlayerToDoctorUseCaseImpl): SendPlayerToDoctorUseCase

    @Binds
    abstract fun bindRepairStructureUseCase(impl: RepairStructureUseCaseImpl): RepairStructureUseCase

    /**
     * LoadFutureGamesUseCase is bound with internal visibility, as are the friendly-appointment,
     * match-report and qualification bindings. The modifier limits direct Kotlin calls to the
     * method; it does not hide the binding from Dagger.
     */
    @Binds
    internal abstract fun bindLoadFutureGamesUseCase(impl: LoadFutureGamesUseCaseImpl): LoadFutureGamesUseCase

    @Binds
    abstract fun bindLoadStructuresUseCase(impl: LoadStructuresUseCaseImpl): LoadStructuresUseCase

    @Binds
    abstract fun bindSignPlayerContractUseCase(impl: SignPlayerContractUseCaseImpl): SignPlayerContractUseCase

    @Binds
    abstract fun bindBuyInShopUseCase(impl: BuyInShopUseCaseImpl): BuyInShopUseCase

    @Binds
    abstract fun bindLoadShopUseCase(impl: LoadShopUseCaseImpl): LoadShopUseCase

    /**
     * FirePlayerUseCase and FirePlayer2UseCase are unrelated types to Dagger, each with its own
     * implementation. Injecting one never supplies the other, and both must stay bound for any
     * class that asks for them.
     */
    @Binds
    abstract fun bindFirePlayerUseCase(impl: FirePlayerUseCaseImpl): FirePlayerUseCase

    @Binds
    abstract fun bindFirePlayer2UseCase(impl: FirePlayer2UseCaseImpl): FirePlayer2UseCase

    @Binds
    abstract fun bindGivePlayerAwardUseCase(impl: GivePlayerAwardUseCaseImpl): GivePlayerAwardUseCase

    @Binds
    abstract fun bindLoadFreeTeamsUseCase(impl: LoadFreeTeamsUseCaseImpl): LoadFreeTeamsUseCase

    /**
     * Hiring staff is bound on its own, apart from the staff market and staff list loaders above.
     * A hire flow that refreshes the list afterwards must inject the list loader as well.
     */
    @Binds
    abstract fun bindHireStaffUseCase(impl: HireStaffUseCaseImpl): HireStaffUseCase

    @Binds
    abstract fun bindTakeTeamUseCase(impl: TakeTeamUseCaseImpl): TakeTeamUseCase

    /**
     * Signing a sponsor contract, loading the sponsor signing data and loading sponsor history are
     * three separate bindings. They share nothing through this module.
     */
    @Binds
    abstract fun bindSignSponsorContractUseCase(impl: SignSponsorContractUseCaseImpl): SignSponsorContractUseCase

    @Binds
    abstract fun bindLoadSponsorSignUseCase(impl: LoadSponsorSignUseCaseImpl): LoadSponsorSignUseCase

    @Binds
    abstract fun bindSendPlayerOfferUseCase(impl: SendPlayerOfferUseCaseImpl): SendPlayerOfferUseCase

    /**
     * The press-conference bindings split sending a comment from loading one conference and
     * loading the list. Each implementation is built independently, with its own dependencies
     * resolved from the graph.
     */
    @Binds
    abstract fun bindSendPressConferenceCommentUseCase(impl: SendPressConferenceCommentUseCaseImpl): SendPressConferenceCommentUseCase

    @Binds
    abstract fun bindLoadPressConferenceUseCase(impl: LoadPressConferenceUseCaseImpl): LoadPressConferenceUseCase

    @Binds
    abstract fun bindLoadPressConferencesUseCase(impl: LoadPressConferencesUseCaseImpl): LoadPressConferencesUseCase

    @Binds
    abstract fun bindUpdateTeamPlayerUseCase(impl: UpdateTeamPlayerUseCaseImpl): UpdateTeamPlayerUseCase

    /**
     * The scout-settings update is bound like every other action here. Dagger checks at build time
     * that UpdateScoutSettingsUseCaseImpl's constructor dependencies exist in this component or
     * one of its ancestors.
     */
    @Binds
    abstract fun bindUpdateScoutSettingsUseCase(impl: UpdateScoutSettingsUseCaseImpl): UpdateScoutSettingsUseCase

    @Binds
    abstract fun bindLoadSupercupsUseCase(impl: LoadSupercupsUseCaseImpl): LoadSupercupsUseCase

    @Binds
    abstract fun bindLoadGenerationUseCase(impl: LoadGenerationUseCaseImpl): LoadGenerationUseCase

    @Binds
    abstract fun bindLoadSponsorHistoryUseCase(impl: LoadSponsorHistoryUseCaseImpl): LoadSponsorHistoryUseCase

    @Binds
    abstract fun bindLoadManagerUseCase(impl: LoadManagerUseCaseImpl): LoadManagerUseCase

    /**
     * The new-message check has its own binding, separate from the message list and content
     * loaders. A background poll can therefore inject just this interface without pulling in the
     * others.
     */
    @Binds
    abstract fun bindCheckNewMessagesUseCase(impl: CheckNewMessagesUseCaseImpl): CheckNewMessagesUseCase

    /**
     * LoadServerStateUseCase, like every interface here, resolves to exactly one implementation in
     * the singleton graph. Providing a different one for a build variant or a test means replacing
     * this module, for example with Hilt's test-module support, rather than adding a second
     * binding.
     */
    @Binds
    abstract fun bindLoadServerStateUseCase(impl: LoadServerStateUseCaseImpl): LoadServerStateUseCase

    /**
     * Federations, their comments and sending a comment are bound as three keys. Posting a comment
     * does not update the comment loader on its own; the caller has to trigger a new load.
     */
    @Binds
    abstract fun bindLoadFederationsUseCase(impl: LoadFederationsUseCaseImpl): LoadFederationsUseCase

    @Binds
    abstract fun bindLoadFederationCommentsUseCase(impl: LoadFederationCommentsUseCaseImpl): LoadFederationCommentsUseCase

    @Binds
    abstract fun bindSendFederationCommentUseCase(impl: SendFederationCommentUseCaseImpl): SendFederationCommentUseCase

}
