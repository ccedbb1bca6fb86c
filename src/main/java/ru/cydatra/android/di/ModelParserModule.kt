/*
 * Maps each model parser interface to its implementation class for application-wide injection
 * through Hilt. Each abstract method marked with @Binds names one Impl type as the parameter and
 * its interface as the return type. Dagger generates code that constructs the Impl and hands it
 * out wherever the interface is requested, so callers depend only on the interface. The module is
 * an abstract class because @Binds methods have no bodies and are never called at runtime. Adding
 * a parser takes both its interface and its Impl plus one method here.
 */
package ru.cydatra.android.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.cydatra.android.domain.modelparser.AppointmentModelParser
import ru.cydatra.android.domain.modelparser.CommentModelParser
import ru.cydatra.android.domain.modelparser.MatchFutureListModelParser
import ru.cydatra.android.domain.modelparser.MatchFutureTrainingListModelParser
import ru.cydatra.android.domain.modelparser.MatchGroupListModelParser
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser
import ru.cydatra.android.domain.modelparser.MatchQualifyModelParser
import ru.cydatra.android.domain.modelparser.MatchReportModelParser
import ru.cydatra.android.domain.modelparser.MatchScheduleModelParser
import ru.cydatra.android.domain.modelparser.MessageModelParser
import ru.cydatra.android.domain.modelparser.NewsListModelParser
import ru.cydatra.android.domain.modelparser.NotificationModelParser
import ru.cydatra.android.domain.modelparser.PlayerAdListModelParser
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.modelparser.PlayerTrainingModelParser
import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser
import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser
import ru.cydatra.android.domain.modelparser.PressConferenceModelParser
import ru.cydatra.android.domain.modelparser.SponsorHistoryModelParser
import ru.cydatra.android.domain.modelparser.SponsorSignModelParser
import ru.cydatra.android.domain.modelparser.StaffListModelParser
import ru.cydatra.android.domain.modelparser.StaffModelParser
import ru.cydatra.android.domain.modelparser.StructureListModelParser
import ru.cydatra.android.domain.modelparser.SupercupModelParser
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.domain.modelparser.TeamListModelParser
import ru.cydatra.android.domain.modelparser.TeamModelParser
import ru.cydatra.android.domain.modelparser.TransferInfoModelParser
import ru.cydatra.android.domain.modelparser.YouthPlayerListModelParser
import ru.cydatra.android.domain.modelparser.YouthPlayerSelectionListModelParser
import ru.cydatra.android.domain.modelparser.impl.AppointmentModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.CommentModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchFutureListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchFutureTrainingListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchGroupListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchGroupTableModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchQualifyModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchReportModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MatchScheduleModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.MessageModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.NewsListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.NotificationModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.PlayerAdListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.PlayerModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.PlayerTrainingModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.PlayerTransferListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.PressConferenceListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.PressConferenceModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.SponsorHistoryModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.SponsorSignModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.StaffListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.StaffModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.StructureListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.SupercupModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.TableModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.TeamListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.TeamModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.TransferInfoModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.YouthPlayerListModelParserImpl
import ru.cydatra.android.domain.modelparser.impl.YouthPlayerSelectionListModelParserImpl

/**
 * Installed in SingletonComponent, so these bindings can be injected anywhere in the app. Each
 * parser's lifetime still follows the Impl's own scope annotation, if it has one.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ModelParserModule {

    /**
     * The method name is free, but the return type is the key Dagger resolves, and the parameter
     * must be assignable to it.
     */
    @Binds
    abstract fun bindAppointmentModelParser(impl: AppointmentModelParserImpl): AppointmentModelParser

    @Binds
    abstract fun bindCommentModelParser(impl: CommentModelParserImpl): CommentModelParser

    @Binds
    abstract fun bindMatchFutureListModelParser(impl: MatchFutureListModelParserImpl): MatchFutureListModelParser

    /**
     * Each list or variant parser has its own interface and binding, so injecting one never yields
     * another even when the names are close.
     */
    @Binds
    abstract fun bindMatchFutureTrainingListModelParser(impl: MatchFutureTrainingListModelParserImpl): MatchFutureTrainingListModelParser

    @Binds
    abstract fun bindMatchGroupListModelParser(impl: MatchGroupListModelParserImpl): MatchGroupListModelParser

    @Binds
    abstract fun bindMatchGroupTableModelParser(impl: MatchGroupTableModelParserImpl): MatchGroupTableModelParser

    @Binds
    abstract fun bindMatchQualifyModelParser(impl: MatchQualifyModelParserImpl): MatchQualifyModelParser

    @Binds
    abstract fun bindMatchReportModelParser(impl: MatchReportModelParserImpl): MatchReportModelParser

    /**
     * Injecting an interface that lacks a binding here or in another installed module fails at
     * compile time, not at runtime.
     */
    @Binds
    abstract fun bindMatchScheduleModelParser(impl: MatchScheduleModelParserImpl): MatchScheduleModelParser

    @Binds
    abstract fun bindMessageModelParser(impl: MessageModelParserImpl): MessageModelParser

    @Binds
    abstract fun bindNewsListModelParser(impl: NewsListModelParserImpl): NewsListModelParser

    /**
     * Binding the same interface again anywhere in the component is reported by Dagger as a
     * duplicate binding.
     */
    @Binds
    abstract fun bindNotificationModelParser(impl: NotificationModelParserImpl): NotificationModelParser

    @Binds
    abstract fun bindPlayerAdListModelParser(impl: PlayerAdListModelParserImpl): PlayerAdListModelParser

    @Binds
    abstract fun bindPlayerModelParser(impl: PlayerModelParserImpl): PlayerModelParser

    /**
     * Dagger must be able to construct the parameter type, otherwise the graph does not compile.
     */
    @Binds
    abstract fun bindPlayerTrainingModelParser(impl: PlayerTrainingModelParserImpl): PlayerTrainingModelParser

    @Binds
    abstract fun bindPlayerTransferListModelParser(impl: PlayerTransferListModelParserImpl): PlayerTransferListModelParser

    @Binds
    abstract fun bindPressConferenceListModelParser(impl: PressConferenceListModelParserImpl): PressConferenceListModelParser

    /**
     * The singular and list press-conference parsers are bound separately, each to its own Impl.
     */
    @Binds
    abstract fun bindPressConferenceModelParser(impl: PressConferenceModelParserImpl): PressConferenceModelParser

    @Binds
    abstract fun bindSponsorHistoryModelParser(impl: SponsorHistoryModelParserImpl): SponsorHistoryModelParser

    @Binds
    abstract fun bindSponsorSignModelParser(impl: SponsorSignModelParserImpl): SponsorSignModelParser

    @Binds
    abstract fun bindStaffListModelParser(impl: StaffListModelParserImpl): StaffListModelParser

    /**
     * StaffModelParser and StaffListModelParser are distinct keys; either can be swapped for
     * another Impl without affecting the other.
     */
    @Binds
    abstract fun bindStaffModelParser(impl: StaffModelParserImpl): StaffModelParser

    @Binds
    abstract fun bindStructureListModelParser(impl: StructureListModelParserImpl): StructureListModelParser

    @Binds
    abstract fun bindSupercupModelParser(impl: SupercupModelParserImpl): SupercupModelParser

    /**
     * Replacing a parser in tests is done by supplying a different binding for this interface in
     * place of this module.
     */
    @Binds
    abstract fun bindTableModelParser(impl: TableModelParserImpl): TableModelParser

    @Binds
    abstract fun bindTeamListModelParser(impl: TeamListModelParserImpl): TeamListModelParser

    @Binds
    abstract fun bindTeamModelParser(impl: TeamModelParserImpl): TeamModelParser

    @Binds
    abstract fun bindTransferInfoModelParser(impl: TransferInfoModelParserImpl): TransferInfoModelParser

    @Binds
    abstract fun bindYouthPlayerListModelParser(impl: YouthPlayerListModelParserImpl): YouthPlayerListModelParser

    @Binds
    abstract fun bindYouthPlayerSelectionListModelParser(impl: YouthPlayerSelectionListModelParserImpl): YouthPlayerSelectionListModelParser

}
