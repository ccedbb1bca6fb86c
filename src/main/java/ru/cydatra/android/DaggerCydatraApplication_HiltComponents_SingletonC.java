/*
 * Assembles the application's object graph for Hilt. A root SingletonCImpl owns one cached network
 * stack, one cached AppDispatchers and two worker factories. Child components for retained
 * activity state, activities, fragments, views, view models and services each keep references to
 * their ancestors and pass them down through small builders. Data flows from the single
 * LegionApiService through repositories, data providers and parsers into use cases, and from there
 * into the sixty view models that ViewModelCImpl creates by integer id. Those intermediate objects
 * are built fresh on every call. Required builder inputs must be set before build(), and each
 * component's initialize step finishes before any provider's get() can run.
 */
package ru.cydatra.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.impl.MatchScheduleDataProviderImpl;
import ru.cydatra.android.data.dataprovider.impl.PlayerDataProviderImpl;
import ru.cydatra.android.data.dataprovider.impl.StaffDataProviderImpl;
import ru.cydatra.android.data.dataprovider.impl.TeamDataProviderImpl;
import ru.cydatra.android.data.network.LegionApiService;
import ru.cydatra.android.data.repository.AppointmentRepositoryImpl;
import ru.cydatra.android.data.repository.AuthRepositoryImpl;
import ru.cydatra.android.data.repository.CompositionRepositoryImpl;
import ru.cydatra.android.data.repository.CupInfoRepositoryImpl;
import ru.cydatra.android.data.repository.FederationRepositoryImpl;
import ru.cydatra.android.data.repository.GameYearRepositoryImpl;
import ru.cydatra.android.data.repository.GenerationRepositoryImpl;
import ru.cydatra.android.data.repository.ManagerRepositoryImpl;
import ru.cydatra.android.data.repository.MatchRepositoryImpl;
import ru.cydatra.android.data.repository.MessageRepositoryImpl;
import ru.cydatra.android.data.repository.NewsRepositoryImpl;
import ru.cydatra.android.data.repository.PlayerAdRepositoryImpl;
import ru.cydatra.android.data.repository.PlayerRepositoryImpl;
import ru.cydatra.android.data.repository.PressConferenceRepositoryImpl;
import ru.cydatra.android.data.repository.ServerStateRepositoryImpl;
import ru.cydatra.android.data.repository.ShopRepositoryImpl;
import ru.cydatra.android.data.repository.SponsorRepositoryImpl;
import ru.cydatra.android.data.repository.StaffRepositoryImpl;
import ru.cydatra.android.data.repository.StructureRepositoryImpl;
import ru.cydatra.android.data.repository.TeamRepositoryImpl;
import ru.cydatra.android.data.repository.TournamentRepositoryImpl;
import ru.cydatra.android.data.repository.TournamentTableRepositoryImpl;
import ru.cydatra.android.data.repository.YouthPlayerRepositoryImpl;
import ru.cydatra.android.data.worker.MessageWorker;
import ru.cydatra.android.data.worker.MessageWorker_AssistedFactory;
import ru.cydatra.android.data.worker.NewsWorker;
import ru.cydatra.android.data.worker.NewsWorker_AssistedFactory;
import ru.cydatra.android.di.NetworkModule;
import ru.cydatra.android.di.NetworkModule_ProvideAppDispatchersFactory;
import ru.cydatra.android.di.NetworkModule_ProvideCookieJarFactory;
import ru.cydatra.android.di.NetworkModule_ProvideLegionApiServiceFactory;
import ru.cydatra.android.di.NetworkModule_ProvideOkHttpClientFactory;
import ru.cydatra.android.di.ViewModelModule;
import ru.cydatra.android.di.ViewModelModule_ProvideGenerationFactory;
import ru.cydatra.android.di.ViewModelModule_ProvideServerStateFactory;
import ru.cydatra.android.di.ViewModelModule_ProvideSessionDataFactory;
import ru.cydatra.android.domain.model.ServerState;
import ru.cydatra.android.domain.modelparser.impl.AppointmentModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.CommentModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.LoadStructureUpgradeTimeAndCostUseCaseImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchFutureListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchFutureTrainingListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchGroupListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchGroupTableModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchQualifyModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchReportModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MatchScheduleModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.MessageModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.NewsListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.NotificationModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.PlayerAdListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.PlayerModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.PlayerTrainingModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.PlayerTransferListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.PressConferenceListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.PressConferenceModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.SponsorHistoryModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.SponsorSignModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.StaffListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.StaffModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.StructureListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.SupercupModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.TableModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.TeamListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.TeamModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.TransferInfoModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.YouthPlayerListModelParserImpl;
import ru.cydatra.android.domain.modelparser.impl.YouthPlayerSelectionListModelParserImpl;
import ru.cydatra.android.domain.usecase.impl.AddYouthPlayerSelectionUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.AddYouthPlayerUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.BuyInShopUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.CancelYouthPlayerSelectionUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.CheckNewMessagesUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.DeleteMessageUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.FirePlayer2UseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.FirePlayerUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.GivePlayerAwardUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.HireStaffUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadCompositionRequestUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadCupInfoUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadFederationCommentsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadFederationsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadFreeTeamsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadFriendlyAppointmentUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadFutureGamesUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadGameYearUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadGamesUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadGenerationUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadGroupTableUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadManagerUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMatchGroupsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMatchQualifyUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMatchReportForCupsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMatchReportUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMessageContentUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMessagesUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadMyTrainingMatchesUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadNewsContentUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadNewsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadNextGroupTableUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadNextTableUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPlayerAdsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPlayerTrainingsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPlayerTransferInfoUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPlayerTransfersUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPlayerUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPressConferenceUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPressConferencesUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPreviousGroupTableUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadPreviousTableUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadServerStateUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadShopUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadSponsorHistoryUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadSponsorSignUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadStaffListUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadStaffMarketUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadStructuresUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadSupercupsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadTableByFederationUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadTableByTeamUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadTeamUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadTournamentAllInfoUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadTrainingAppointmentUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadYouthPlayerSelectionsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.LoadYouthPlayersUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.RepairStructureUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.RunAppointmentApplyFriendlyUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.RunAppointmentFriendlyMatchUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.RunAppointmentTrainingMatchUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SendCompositionUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SendFederationCommentUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SendMessageUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SendPlayerOfferUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SendPlayerToDoctorUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SendPressConferenceCommentUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SignInUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SignPlayerContractUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SignSponsorContractUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.SignUpUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.TakeTeamUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.UpdateAllTeamPlayersUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.UpdatePlayerTrainingsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.UpdateScoutSettingsUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.UpdateTeamPlayerUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.UpgradeStructureUseCaseImpl;
import ru.cydatra.android.domain.usecase.impl.ViewPlayerContractUseCaseImpl;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.generation.Generation;
import ru.cydatra.android.presentation.view.appointment.AppointmentActivity;
import ru.cydatra.android.presentation.view.appointment.AppointmentListActivity;
import ru.cydatra.android.presentation.view.auth.SignupActivity;
import ru.cydatra.android.presentation.view.auth.SplashActivity;
import ru.cydatra.android.presentation.view.composition.CompositionActivity;
import ru.cydatra.android.presentation.view.composition.CompositionManagerActivity;
import ru.cydatra.android.presentation.view.cup.CupsActivity;
import ru.cydatra.android.presentation.view.federation.FederationCommentsActivity;
import ru.cydatra.android.presentation.view.federation.FederationInfoActivity;
import ru.cydatra.android.presentation.view.federation.FederationInfoFragment;
import ru.cydatra.android.presentation.view.manager.ManagerActivity;
import ru.cydatra.android.presentation.view.match.MyTrainingMatchesActivity;
import ru.cydatra.android.presentation.view.match.ScheduleActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity;
import ru.cydatra.android.presentation.view.match.report.MatchReportMainFragment;
import ru.cydatra.android.presentation.view.match.report.MatchReportPlayersSpecialFragment;
import ru.cydatra.android.presentation.view.message.MessageListFragment;
import ru.cydatra.android.presentation.view.message.MessageMasterDetailActivity;
import ru.cydatra.android.presentation.view.message.MessageMasterDetailFragment;
import ru.cydatra.android.presentation.view.message.MessageWriteActivity;
import ru.cydatra.android.presentation.view.message.MessageWriteFragment;
import ru.cydatra.android.presentation.view.news.NewsArticleFragment;
import ru.cydatra.android.presentation.view.news.NewsMasterDetailFragment;
import ru.cydatra.android.presentation.view.player.PlayerActivity;
import ru.cydatra.android.presentation.view.player.PlayerAwardActivity;
import ru.cydatra.android.presentation.view.player.PlayerContractActivity;
import ru.cydatra.android.presentation.view.player.PlayerContractsActivity;
import ru.cydatra.android.presentation.view.player.PlayerInfoFragment;
import ru.cydatra.android.presentation.view.player.training.TrainingActivity;
import ru.cydatra.android.presentation.view.player.transfers.PlayerMarketFragment;
import ru.cydatra.android.presentation.view.player.transfers.TransferListFragment;
import ru.cydatra.android.presentation.view.player.transfers.TransferStatusActivity;
import ru.cydatra.android.presentation.view.pressconference.PressConferenceActivity;
import ru.cydatra.android.presentation.view.pressconference.PressConferenceFragment;
import ru.cydatra.android.presentation.view.sponsor.SponsorHistoryActivity;
import ru.cydatra.android.presentation.view.sponsor.SponsorSigningActivity;
import ru.cydatra.android.presentation.view.sponsor.SponsorSigningFragment;
import ru.cydatra.android.presentation.view.staff.StaffInfoActivity;
import ru.cydatra.android.presentation.view.staff.StaffListMarketFragment;
import ru.cydatra.android.presentation.view.structure.StructureInfoActivity;
import ru.cydatra.android.presentation.view.structure.StructureWorksActivity;
import ru.cydatra.android.presentation.view.structure.school.SchoolActivity;
import ru.cydatra.android.presentation.view.structure.school.YouthPlayerSelectionActivity;
import ru.cydatra.android.presentation.view.structure.shop.ShopActivity;
import ru.cydatra.android.presentation.view.team.SelectTeamFragment;
import ru.cydatra.android.presentation.view.team.TeamActivity;
import ru.cydatra.android.presentation.view.tournaments.TournamentFragment;
import ru.cydatra.android.presentation.view.tournaments.TournamentInfoFragment;
import ru.cydatra.android.presentation.view.tournaments.calendar.CalendarFragment;
import ru.cydatra.android.presentation.view.tournaments.group.GroupTableActivity;
import ru.cydatra.android.presentation.view.tournaments.national_cup.NationalCupActivity;
import ru.cydatra.android.presentation.view.tournaments.playoff.PlayoffActivity;
import ru.cydatra.android.presentation.view.tournaments.qualify.MatchQualifyListActivity;
import ru.cydatra.android.presentation.view.tournaments.supercup.SuperCupFragment;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesPlayerActivity;
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel;
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel;
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel;
import ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel;
import ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel;
import ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel;
import ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel;
import ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.common.RosterViewModel;
import ru.cydatra.android.presentation.viewmodel.common.RosterViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel;
import ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel;
import ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel;
import ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel;
import ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel;
import ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel;
import ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel;
import ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel;
import ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel;
import ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel;
import ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel;
import ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel;
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel;
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel;
import ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel;
import ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel;
import ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel;
import ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel;
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel;
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel;
import ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.PlayerViewModel;
import ru.cydatra.android.presentation.viewmodel.player.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel;
import ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel;
import ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel;
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferStatusViewModel;
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel;
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel;
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningViewModel;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel;
import ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel;
import ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel;
import ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel;
import ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.structure.school.SchoolViewModel;
import ru.cydatra.android.presentation.viewmodel.structure.school.SchoolViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel;
import ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel;
import ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel;
import ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.team.TeamViewModel;
import ru.cydatra.android.presentation.viewmodel.team.TeamViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentInfoViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.calendar.CalendarViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.calendar.CalendarViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel;
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * The view-model and worker maps insert raw (Provider) casts, and every SwitchingProvider.get()
 * returns through an unchecked (T) cast. Without this annotation each of those lines would raise
 * compiler warnings; the suppression covers the whole class, inner components included.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerCydatraApplication_HiltComponents_SingletonC {
  // Only static members are reached from outside, through builder(). No code here calls this
  // constructor, so the outer class acts purely as a namespace for the component classes.
  private DaggerCydatraApplication_HiltComponents_SingletonC() {
  }

  // Returns a new, empty Builder on every call. The caller must still supply an
  // ApplicationContextModule before build(), or construction fails with an exception.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the module instances the root component needs. ApplicationContextModule is mandatory,
  // while NetworkModule is replaced by a default in build(). Setters return this so calls can be
  // chained, and calling a setter twice keeps only the last value.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() refuses to continue while
     * it is null, because ViewModelCImpl.sessionData() later reads it to get the application
     * Context.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. If it is still null at build() time, a new NetworkModule is substituted, and its
     * provider methods later create the cookie jar, HTTP client, API service and dispatchers.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException on null. A null argument therefore fails at this
     * call rather than later as a missing-requirement error in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is still checked for null even though nothing keeps it, so passing null
      // throws just as it does for the modules that are stored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Replaces the default NetworkModule. null is rejected at once by checkNotNull, so a module
     * set earlier cannot be cleared back to the default by passing null.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Produces the root component in a fixed order: validate the required module, default the
     * optional one, then construct SingletonCImpl. Its constructor only wires lazy providers. No
     * CookieJar, OkHttpClient, LegionApiService or AppDispatchers exists until something first
     * calls get() on the matching provider.
     */
    public CydatraApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws an IllegalStateException naming ApplicationContextModule
      // when the setter was never called. No root component can exist without an application
      // context source.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default is applied here rather than in the field declaration. That way an explicit
      // networkModule(...) call made at any time before build() takes precedence.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Callers only ever see the abstract SingletonC type, because SingletonCImpl is private.
      // Every further component is reached through the builder methods that SingletonCImpl
      // exposes.
      return new SingletonCImpl(applicationContextModule, networkModule);
    }
  }

  // Builds the innermost fragment-bound view component. FragmentCImpl creates it with all four
  // ancestors already fixed, so the only input a caller supplies is the View itself.
  private static final class ViewWithFragmentCBuilder implements CydatraApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Set by view(...) after the builder is constructed, so it cannot be final. Each build() call
     * creates a new ViewWithFragmentCImpl, so reusing one builder yields separate components for
     * the same View.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is refused here. build() then only has to catch the case where view(...) was never
      // called at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws an IllegalStateException if no View was supplied. The four ancestor references came
      // from the creating FragmentCImpl and are passed on unchecked.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Follows the same pattern as ViewWithFragmentCBuilder, but one level up.
  // ActivityCImpl.viewComponentBuilder() creates it, so it carries no FragmentCImpl, only the
  // activity, retained and root ancestors.
  private static final class ViewCBuilder implements CydatraApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.ViewC build() {
      // Uses the same requirement check as the fragment variant: build() fails with an
      // IllegalStateException if no View was supplied.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Creates one ViewModelCImpl per build() call. It is parented on ActivityRetainedCImpl rather
  // than on an activity, so every view model built through it resolves singleton-level
  // dependencies from the same SingletonCImpl, whichever activity or fragment asked.
  private static final class ViewModelCBuilder implements CydatraApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Both this handle and the lifecycle below start null and must be set through their setters.
     * Each setter refuses null immediately.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required alongside the SavedStateHandle. build() checks it second, so when both are missing
     * the error names the handle first.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.ViewModelC build() {
      // Two separate checks run in order: the SavedStateHandle first, then the ViewModelLifecycle.
      // The exception therefore names the first missing input.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelModule is created for each ViewModelCImpl. Whatever the module holds is
      // never shared between two view-model components.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new ViewModelModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds an ActivityCImpl for one Activity. It is obtained from
  // ActivityRetainedCImpl.activityComponentBuilder(), so every activity component made through it
  // shares that retained parent and, through it, the one SingletonCImpl.
  private static final class ActivityCBuilder implements CydatraApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The retained parent is handed straight to the new component. Successive activity instances
      // built under one retained component therefore see the same ActivityRetainedLifecycle.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a FragmentCImpl below a given ActivityCImpl. A null fragment is refused by
  // fragment(...), and a fragment that was never set is caught by build()'s requirement check.
  private static final class FragmentCBuilder implements CydatraApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Service components sit directly under SingletonCImpl with no activity ancestors. This builder
  // therefore carries only the root reference plus the Service being attached.
  private static final class ServiceCBuilder implements CydatraApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Builds a fresh ServiceCImpl per call. Two services never share a ServiceCImpl, but all
      // share the root component and its cached network objects.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Leaf component for views inside fragments. It stores its four ancestors and declares no
  // bindings or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends CydatraApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Per-fragment component. It delegates view-model factory creation to its ActivityCImpl and can
  // create ViewWithFragment components beneath itself.
  private static final class FragmentCImpl extends CydatraApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so fragment view models use the same sixty keys and the same
     * ActivityRetainedCImpl parent as activity view models. A new factory object is still built on
     * each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the direct parent, together with the activity, retained
     * and root ancestors it received when it was built.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Each fragment inject method in this class has an empty body, so calling it assigns no fields
     * on the fragment. Giving one of these fragments an injected member would need the assignment
     * written into its method here.
     */
    @Override
    public void injectCalendarFragment(CalendarFragment calendarFragment) {
    }

    @Override
    public void injectFederationInfoFragment(FederationInfoFragment federationInfoFragment) {
    }

    @Override
    public void injectGeneralAccountFragment(GeneralAccountFragment generalAccountFragment) {
    }

    @Override
    public void injectMatchReportMainFragment(MatchReportMainFragment matchReportMainFragment) {
    }

    @Override
    public void injectMatchReportPlayersSpecialFragment(
        MatchReportPlayersSpecialFragment matchReportPlayersSpecialFragment) {
    }

    @Override
    public void injectMessageListFragment(MessageListFragment messageListFragment) {
    }

    @Override
    public void injectMessageMasterDetailFragment(
        MessageMasterDetailFragment messageMasterDetailFragment) {
    }

    @Override
    public void injectMessageWriteFragment(MessageWriteFragment messageWriteFragment) {
    }

    @Override
    public void injectNewsArticleFragment(NewsArticleFragment newsArticleFragment) {
    }

    @Override
    public void injectNewsMasterDetailFragment(NewsMasterDetailFragment newsMasterDetailFragment) {
    }

    @Override
    public void injectPlayerInfoFragment(PlayerInfoFragment playerInfoFragment) {
    }

    @Override
    public void injectPlayerMarketFragment(PlayerMarketFragment playerMarketFragment) {
    }

    @Override
    public void injectPressConferenceFragment(PressConferenceFragment pressConferenceFragment) {
    }

    @Override
    public void injectRosterFragment(RosterFragment rosterFragment) {
    }

    @Override
    public void injectScheduleActivity_MatchesListFragment(
        ScheduleActivity.MatchesListFragment matchesListFragment) {
    }

    @Override
    public void injectSelectTeamFragment(SelectTeamFragment selectTeamFragment) {
    }

    @Override
    public void injectSponsorSigningFragment(SponsorSigningFragment sponsorSigningFragment) {
    }

    @Override
    public void injectStaffListMarketFragment(StaffListMarketFragment staffListMarketFragment) {
    }

    @Override
    public void injectSuperCupFragment(SuperCupFragment superCupFragment) {
    }

    @Override
    public void injectTournamentFragment(TournamentFragment tournamentFragment) {
    }

    @Override
    public void injectTournamentInfoFragment(TournamentInfoFragment tournamentInfoFragment) {
    }

    @Override
    public void injectTransferListFragment(TransferListFragment transferListFragment) {
    }
  }

  // Per-activity component. It hands out builders for fragment, view and view-model components,
  // always forwarding the same SingletonCImpl and ActivityRetainedCImpl, and it assembles the
  // view-model factory from the sixty keys.
  private static final class ActivityCImpl extends CydatraApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * As with the fragment methods, every activity inject method in this class is empty. No
     * activity receives fields from this component.
     */
    @Override
    public void injectAppointmentActivity(AppointmentActivity appointmentActivity) {
    }

    @Override
    public void injectAppointmentListActivity(AppointmentListActivity appointmentListActivity) {
    }

    @Override
    public void injectCompositionActivity(CompositionActivity compositionActivity) {
    }

    @Override
    public void injectCompositionManagerActivity(
        CompositionManagerActivity compositionManagerActivity) {
    }

    @Override
    public void injectCupsActivity(CupsActivity cupsActivity) {
    }

    @Override
    public void injectFederationCommentsActivity(
        FederationCommentsActivity federationCommentsActivity) {
    }

    @Override
    public void injectFederationInfoActivity(FederationInfoActivity federationInfoActivity) {
    }

    @Override
    public void injectCydatraActivity(CydatraActivity cydatraActivity) {
    }

    @Override
    public void injectGroupTableActivity(GroupTableActivity groupTableActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectManagerActivity(ManagerActivity managerActivity) {
    }

    @Override
    public void injectMatchQualifyListActivity(MatchQualifyListActivity matchQualifyListActivity) {
    }

    @Override
    public void injectMatchReportActivity(MatchReportActivity matchReportActivity) {
    }

    @Override
    public void injectMessageMasterDetailActivity(
        MessageMasterDetailActivity messageMasterDetailActivity) {
    }

    @Override
    public void injectMessageWriteActivity(MessageWriteActivity messageWriteActivity) {
    }

    @Override
    public void injectMyTrainingMatchesActivity(
        MyTrainingMatchesActivity myTrainingMatchesActivity) {
    }

    @Override
    public void injectNationalCupActivity(NationalCupActivity nationalCupActivity) {
    }

    @Override
    public void injectPlayerActivity(PlayerActivity playerActivity) {
    }

    @Override
    public void injectPlayerAwardActivity(PlayerAwardActivity playerAwardActivity) {
    }

    @Override
    public void injectPlayerContractActivity(PlayerContractActivity playerContractActivity) {
    }

    @Override
    public void injectPlayerContractsActivity(PlayerContractsActivity playerContractsActivity) {
    }

    @Override
    public void injectPlayoffActivity(PlayoffActivity playoffActivity) {
    }

    @Override
    public void injectPressConferenceActivity(PressConferenceActivity pressConferenceActivity) {
    }

    @Override
    public void injectScheduleActivity(ScheduleActivity scheduleActivity) {
    }

    @Override
    public void injectSchoolActivity(SchoolActivity schoolActivity) {
    }

    @Override
    public void injectShopActivity(ShopActivity shopActivity) {
    }

    @Override
    public void injectSignupActivity(SignupActivity signupActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectSponsorHistoryActivity(SponsorHistoryActivity sponsorHistoryActivity) {
    }

    @Override
    public void injectSponsorSigningActivity(SponsorSigningActivity sponsorSigningActivity) {
    }

    @Override
    public void injectStaffInfoActivity(StaffInfoActivity staffInfoActivity) {
    }

    @Override
    public void injectStructureInfoActivity(StructureInfoActivity structureInfoActivity) {
    }

    @Override
    public void injectStructureWorksActivity(StructureWorksActivity structureWorksActivity) {
    }

    @Override
    public void injectTablesActivity(TablesActivity tablesActivity) {
    }

    @Override
    public void injectTablesPlayerActivity(TablesPlayerActivity tablesPlayerActivity) {
    }

    @Override
    public void injectTeamActivity(TeamActivity teamActivity) {
    }

    @Override
    public void injectTrainingActivity(TrainingActivity trainingActivity) {
    }

    @Override
    public void injectTransferStatusActivity(TransferStatusActivity transferStatusActivity) {
    }

    @Override
    public void injectYouthPlayerSelectionActivity(
        YouthPlayerSelectionActivity youthPlayerSelectionActivity) {
    }

    /**
     * Returns a new builder on every call. View models built from it are parented on the retained
     * component rather than on this activity component, which is why they survive while only the
     * activity instance changes.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns a new builder per call. The fragment component it makes keeps this activity
     * component as its direct parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new builder per call for views attached to this activity. The resulting ViewCImpl
     * stores this component and its two ancestors.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Pairs the view-model key set with a fresh ViewModelCBuilder. Hilt's internal factory uses
     * the keys to recognise which requested classes it handles. For those it builds a
     * ViewModelCImpl through the builder and takes the provider from that component's
     * getHiltViewModelMap().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Lists the sixty view-model classes as the fully qualified names returned by each KeyModule
      // provide() call. These names must stay in step with the keys of getHiltViewModelMap().
      // Adding a view model means a new add(...) here, a new map entry and a raised size hint,
      // which is currently 60.
      return SetBuilder.<String>newSetBuilder(60).add(AppointmentListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AppointmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CalendarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CompositionManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CompositionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CupsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FederationCommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FederationInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CydatraViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GeneralAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupTableViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IndividualTaskMasterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchQualifyListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchReportMainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchReportPlayersSpecialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchReportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MatchesListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageMasterDetailActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageWriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MyTrainingMatchesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NationalCupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewsArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewsMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerAwardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerContractViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerContractsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerMarketViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PlayoffViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PressConferenceActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PressConferenceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RosterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SchoolViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShopViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SponsorHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SponsorSigningActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SponsorSigningViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StaffInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StaffListMarketViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StructureInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StructureWorksViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SuperCupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TablesPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TablesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TeamViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TournamentInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TournamentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrainingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransferListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransferStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(YouthPlayerSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }
  }

  // Activity-level view component. It keeps its three ancestors and declares no bindings of its
  // own.
  private static final class ViewCImpl extends CydatraApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Component behind every view-model request. It holds one provider for each of the sixty view
  // models, all implemented by a single SwitchingProvider class keyed by an integer id. Helper
  // methods derive session-based values through ViewModelModule.
  private static final class ViewModelCImpl extends CydatraApplication_HiltComponents.ViewModelC {
    /**
     * The module instance that generation(), serverState() and sessionData() call into.
     * ViewModelCBuilder creates one per ViewModelCImpl.
     */
    private final ViewModelModule viewModelModule;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these fields holds a plain SwitchingProvider with no DoubleCheck or SingleCheck
     * wrapper. Every get() therefore constructs a new view model, and keeping an instance alive is
     * left to the ViewModelStore that asked for it.
     */
    private Provider<AppointmentListViewModel> appointmentListViewModelProvider;

    private Provider<AppointmentViewModel> appointmentViewModelProvider;

    private Provider<CalendarViewModel> calendarViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<CompositionManagerViewModel> compositionManagerViewModelProvider;

    private Provider<CompositionViewModel> compositionViewModelProvider;

    private Provider<CupsViewModel> cupsViewModelProvider;

    private Provider<FederationCommentsViewModel> federationCommentsViewModelProvider;

    private Provider<FederationInfoViewModel> federationInfoViewModelProvider;

    private Provider<CydatraViewModel> cydatraViewModelProvider;

    private Provider<GeneralAccountViewModel> generalAccountViewModelProvider;

    private Provider<GroupTableViewModel> groupTableViewModelProvider;

    private Provider<IndividualTaskMasterViewModel> individualTaskMasterViewModelProvider;

    private Provider<ManagerViewModel> managerViewModelProvider;

    private Provider<MatchQualifyListViewModel> matchQualifyListViewModelProvider;

    private Provider<MatchReportMainViewModel> matchReportMainViewModelProvider;

    private Provider<MatchReportPlayersSpecialViewModel> matchReportPlayersSpecialViewModelProvider;

    private Provider<MatchReportViewModel> matchReportViewModelProvider;

    private Provider<MatchesListViewModel> matchesListViewModelProvider;

    private Provider<MessageListViewModel> messageListViewModelProvider;

    private Provider<MessageMasterDetailActivityViewModel> messageMasterDetailActivityViewModelProvider;

    private Provider<MessageMasterDetailViewModel> messageMasterDetailViewModelProvider;

    private Provider<MessageWriteViewModel> messageWriteViewModelProvider;

    private Provider<MyTrainingMatchesViewModel> myTrainingMatchesViewModelProvider;

    private Provider<NationalCupViewModel> nationalCupViewModelProvider;

    private Provider<NewsArticleViewModel> newsArticleViewModelProvider;

    private Provider<NewsMasterDetailViewModel> newsMasterDetailViewModelProvider;

    private Provider<PlayerAwardViewModel> playerAwardViewModelProvider;

    private Provider<PlayerContractViewModel> playerContractViewModelProvider;

    private Provider<PlayerContractsViewModel> playerContractsViewModelProvider;

    private Provider<PlayerInfoViewModel> playerInfoViewModelProvider;

    private Provider<PlayerMarketViewModel> playerMarketViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<PlayoffViewModel> playoffViewModelProvider;

    private Provider<PressConferenceActivityViewModel> pressConferenceActivityViewModelProvider;

    private Provider<PressConferenceViewModel> pressConferenceViewModelProvider;

    private Provider<RosterViewModel> rosterViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SchoolViewModel> schoolViewModelProvider;

    private Provider<SelectTeamViewModel> selectTeamViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<SignupViewModel> signupViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SponsorHistoryViewModel> sponsorHistoryViewModelProvider;

    private Provider<SponsorSigningActivityViewModel> sponsorSigningActivityViewModelProvider;

    private Provider<SponsorSigningViewModel> sponsorSigningViewModelProvider;

    private Provider<StaffInfoViewModel> staffInfoViewModelProvider;

    private Provider<StaffListMarketViewModel> staffListMarketViewModelProvider;

    private Provider<StructureInfoViewModel> structureInfoViewModelProvider;

    private Provider<StructureWorksViewModel> structureWorksViewModelProvider;

    private Provider<SuperCupViewModel> superCupViewModelProvider;

    private Provider<TablesPlayerViewModel> tablesPlayerViewModelProvider;

    private Provider<TablesViewModel> tablesViewModelProvider;

    private Provider<TeamViewModel> teamViewModelProvider;

    private Provider<TournamentInfoViewModel> tournamentInfoViewModelProvider;

    private Provider<TournamentViewModel> tournamentViewModelProvider;

    private Provider<TrainingViewModel> trainingViewModelProvider;

    private Provider<TransferListViewModel> transferListViewModelProvider;

    private Provider<TransferStatusViewModel> transferStatusViewModelProvider;

    private Provider<YouthPlayerSelectionViewModel> youthPlayerSelectionViewModelProvider;

    /**
     * Stores the module and the two ancestor components, then runs initialize(). The order of
     * these steps matters, as explained below.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ViewModelModule viewModelModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.viewModelModule = viewModelModuleParam;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // Must come after the field assignments above. initialize() passes this.singletonCImpl and
      // this.activityRetainedCImpl into every SwitchingProvider, so running it earlier would
      // capture nulls, and later get() calls would fail with a NullPointerException.
      initialize(viewModelModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Derives the generation from a newly obtained SessionData, with no caching.
     * AppointmentViewModel (case 1) takes both generation() and sessionData(), so creating it
     * causes two separate provideSessionData calls.
     */
    private Generation generation() {
      return ViewModelModule_ProvideGenerationFactory.provideGeneration(viewModelModule, sessionData());
    }

    /**
     * Uses the same uncached derivation as generation(). CompositionViewModel (case 5) takes
     * generation(), serverState() and sessionData(), so creating it causes three
     * provideSessionData calls in total.
     */
    private ServerState serverState() {
      return ViewModelModule_ProvideServerStateFactory.provideServerState(viewModelModule, sessionData());
    }

    /**
     * Builds SessionData from the application Context taken out of the root's
     * ApplicationContextModule, which is why the root Builder insists on that module. The result
     * is not stored, so each caller gets whatever the module method returns on that call; nine
     * switch cases use it directly.
     */
    private SessionData sessionData() {
      return ViewModelModule_ProvideSessionDataFactory.provideSessionData(viewModelModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Assigns ids 0 to 59 in the same order used by getViewModelKeys() and getHiltViewModelMap().
     * The id is the only link between a field and its constructor case. For example, id 5 on
     * compositionViewModelProvider must match case 5 in SwitchingProvider.get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ViewModelModule viewModelModuleParam,
        final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      // Only references are created here; no view model is constructed in initialize(). Every
      // ViewModelCImpl therefore allocates sixty small provider objects, even though a request
      // usually needs just one.
      this.appointmentListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.appointmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.calendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.commentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.compositionManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.compositionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.cupsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.federationCommentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.federationInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.cydatraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.generalAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.groupTableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.individualTaskMasterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.managerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.matchQualifyListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.matchReportMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.matchReportPlayersSpecialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.matchReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.matchesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.messageListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.messageMasterDetailActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.messageMasterDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.messageWriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.myTrainingMatchesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.nationalCupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.newsArticleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.newsMasterDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.playerAwardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.playerContractViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.playerContractsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.playerInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.playerMarketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.playoffViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.pressConferenceActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.pressConferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.rosterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.schoolViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.selectTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.shopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.signupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.sponsorHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.sponsorSigningActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.sponsorSigningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.staffInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.staffListMarketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.structureInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.structureWorksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.superCupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.tablesPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.tablesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.teamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.tournamentInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.tournamentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.trainingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.transferListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.transferStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      // 59 is the highest id. The switch's default branch throws an AssertionError for anything
      // above it, so a new view model needs id 60 here and a matching case 60.
      this.youthPlayerSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
    }

    /**
     * Maps each fully qualified class name to its provider, building a new map on every call. The
     * raw (Provider) casts widen Provider<SomeViewModel> to Provider<ViewModel>, which generics
     * would not allow directly. They hold because every listed provider yields a ViewModel
     * subclass. A key string that differs from the real class name makes that lookup miss.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(60).put("ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel", ((Provider) appointmentListViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel", ((Provider) appointmentViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.calendar.CalendarViewModel", ((Provider) calendarViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel", ((Provider) commentViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel", ((Provider) compositionManagerViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel", ((Provider) compositionViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel", ((Provider) cupsViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel", ((Provider) federationCommentsViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel", ((Provider) federationInfoViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel", ((Provider) cydatraViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel", ((Provider) generalAccountViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel", ((Provider) groupTableViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel", ((Provider) individualTaskMasterViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel", ((Provider) managerViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel", ((Provider) matchQualifyListViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel", ((Provider) matchReportMainViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel", ((Provider) matchReportPlayersSpecialViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel", ((Provider) matchReportViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel", ((Provider) matchesListViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel", ((Provider) messageListViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel", ((Provider) messageMasterDetailActivityViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel", ((Provider) messageMasterDetailViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel", ((Provider) messageWriteViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel", ((Provider) myTrainingMatchesViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel", ((Provider) nationalCupViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel", ((Provider) newsArticleViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel", ((Provider) newsMasterDetailViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel", ((Provider) playerAwardViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel", ((Provider) playerContractViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel", ((Provider) playerContractsViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel", ((Provider) playerInfoViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel", ((Provider) playerMarketViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.PlayerViewModel", ((Provider) playerViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel", ((Provider) playoffViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel", ((Provider) pressConferenceActivityViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel", ((Provider) pressConferenceViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.common.RosterViewModel", ((Provider) rosterViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel", ((Provider) scheduleViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.structure.school.SchoolViewModel", ((Provider) schoolViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel", ((Provider) selectTeamViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel", ((Provider) shopViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel", ((Provider) signupViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel", ((Provider) splashViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel", ((Provider) sponsorHistoryViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel", ((Provider) sponsorSigningActivityViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningViewModel", ((Provider) sponsorSigningViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel", ((Provider) staffInfoViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel", ((Provider) staffListMarketViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel", ((Provider) structureInfoViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel", ((Provider) structureWorksViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel", ((Provider) superCupViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel", ((Provider) tablesPlayerViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel", ((Provider) tablesViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.team.TeamViewModel", ((Provider) teamViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.TournamentInfoViewModel", ((Provider) tournamentInfoViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel", ((Provider) tournamentViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel", ((Provider) trainingViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel", ((Provider) transferListViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.player.transfers.TransferStatusViewModel", ((Provider) transferStatusViewModelProvider)).put("ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel", ((Provider) youthPlayerSelectionViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted arguments.
      return Collections.<String, Object>emptyMap();
    }

    /**
     * One class serves as sixty provider implementations. Each instance stores an id, and get()
     * switches on it to build the matching view model, taking use cases from singletonCImpl and
     * session values from viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction by initialize() and never changed. It alone selects the branch that
       * get() runs.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on every call. The (T) cast is unchecked and relies on initialize()
       * pairing each typed field with the right id. A mismatch would not fail here; it would
       * surface as a ClassCastException where the caller uses the result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel 
          // Each case calls the singletonCImpl factory methods afresh, so two view models never
          // share a use case, repository or parser instance. Only the cached LegionApiService and
          // AppDispatchers underneath are common to all of them.
          return (T) new AppointmentListViewModel(singletonCImpl.runAppointmentApplyFriendlyUseCaseImpl());

          case 1: // ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel 
          // Arguments are evaluated left to right. Each use case gets its own
          // AppointmentRepositoryImpl, and generation() and sessionData() each obtain SessionData
          // independently.
          return (T) new AppointmentViewModel(singletonCImpl.runAppointmentFriendlyMatchUseCaseImpl(), singletonCImpl.runAppointmentTrainingMatchUseCaseImpl(), viewModelCImpl.generation(), viewModelCImpl.sessionData());

          case 2: // ru.cydatra.android.presentation.viewmodel.tournaments.calendar.CalendarViewModel 
          // loadGameYearUseCaseImpl() also serves SplashViewModel (case 42). Each of the two
          // receives its own GameYearRepositoryImpl.
          return (T) new CalendarViewModel(singletonCImpl.loadGameYearUseCaseImpl());

          case 3: // ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel 
          // Three use cases create three separate object trees. loadTeamUseCaseImpl() alone
          // contributes a TeamRepositoryImpl and a PlayerRepositoryImpl.
          return (T) new CommentViewModel(singletonCImpl.loadFederationCommentsUseCaseImpl(), singletonCImpl.loadManagerUseCaseImpl(), singletonCImpl.loadTeamUseCaseImpl());

          case 4: // ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel 
          // Needs only team loading, which is also used by cases 3, 16, 42 and 53; five view
          // models in all.
          return (T) new CompositionManagerViewModel(singletonCImpl.loadTeamUseCaseImpl());

          case 5: // ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel 
          // Each of the three session-derived arguments triggers its own provideSessionData call,
          // while the two load use cases reach the API through their own repositories.
          return (T) new CompositionViewModel(singletonCImpl.sendCompositionUseCaseImpl(), singletonCImpl.loadGenerationUseCaseImpl(), singletonCImpl.loadServerStateUseCaseImpl(), viewModelCImpl.generation(), viewModelCImpl.serverState(), viewModelCImpl.sessionData());

          case 6: // ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel 
          // loadCupInfoUseCaseImpl() is shared in kind by four view models: cases 6, 8, 53 and 55.
          // Each gets a fresh CupInfoRepositoryImpl.
          return (T) new CupsViewModel(singletonCImpl.loadCupInfoUseCaseImpl(), viewModelCImpl.sessionData());

          case 7: // ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel 
          // The sending and loading use cases wrap two distinct FederationRepositoryImpl objects
          // over the same API service.
          return (T) new FederationCommentsViewModel(singletonCImpl.sendFederationCommentUseCaseImpl(), singletonCImpl.loadFederationCommentsUseCaseImpl());

          case 8: // ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel 
          // Four use cases over four repository kinds: cup info, federation, tournament table and
          // manager.
          return (T) new FederationInfoViewModel(singletonCImpl.loadCupInfoUseCaseImpl(), singletonCImpl.loadFederationCommentsUseCaseImpl(), singletonCImpl.loadTableByFederationUseCaseImpl(), singletonCImpl.loadManagerUseCaseImpl());

          case 9: // ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel 
          // This case and case 10 have the same single dependency, loadMessagesUseCaseImpl(),
          // which five view models use in total.
          return (T) new CydatraViewModel(singletonCImpl.loadMessagesUseCaseImpl());

          case 10: // ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel 
          return (T) new GeneralAccountViewModel(singletonCImpl.loadMessagesUseCaseImpl());

          case 11: // ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel 
          // Mixes two group-table use cases with group listing, match reports and SessionData. The
          // table use cases each get their own TournamentTableRepositoryImpl.
          return (T) new GroupTableViewModel(singletonCImpl.loadPreviousGroupTableUseCaseImpl(), singletonCImpl.loadNextGroupTableUseCaseImpl(), singletonCImpl.loadMatchGroupsUseCaseImpl(), singletonCImpl.loadMatchReportUseCaseImpl(), viewModelCImpl.sessionData());

          case 12: // ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel 
          // This case and ScheduleViewModel (case 37) are the only ones with no constructor
          // arguments, so they draw nothing from the graph.
          return (T) new IndividualTaskMasterViewModel();

          case 13: // ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel 
          // loadManagerUseCaseImpl() has no parser and is the most shared dependency after match
          // reports: cases 3, 8, 13, 21, 25 and 42 use it.
          return (T) new ManagerViewModel(singletonCImpl.loadManagerUseCaseImpl());

          case 14: // ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel 
          // loadMatchReportUseCaseImpl() is used by ten view models. Each use builds the full
          // report parser tree described at matchReportModelParserImpl().
          return (T) new MatchQualifyListViewModel(singletonCImpl.loadMatchReportUseCaseImpl());

          case 15: // ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel 
          // Press-conference loading here is also used by cases 17, 34 and 35.
          return (T) new MatchReportMainViewModel(singletonCImpl.loadPressConferenceUseCaseImpl());

          case 16: // ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel 
          // Player and team loading each bring their own player data provider, so this view model
          // ends up holding three PlayerRepositoryImpl-backed paths: one from
          // loadPlayerUseCaseImpl() and two inside loadTeamUseCaseImpl()'s tree? No:
          // loadTeamUseCaseImpl() contributes one PlayerRepositoryImpl, making two player
          // repositories in total.
          return (T) new MatchReportPlayersSpecialViewModel(singletonCImpl.loadPlayerUseCaseImpl(), singletonCImpl.loadTeamUseCaseImpl());

          case 17: // ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel 
          // The two report use cases have identical inputs, so this view model builds two
          // independent MatchReportModelParserImpl trees.
          return (T) new MatchReportViewModel(singletonCImpl.loadMatchReportUseCaseImpl(), singletonCImpl.loadMatchReportForCupsUseCaseImpl(), singletonCImpl.loadPressConferenceUseCaseImpl());

          case 18: // ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel 
          // Schedule loading goes through MatchScheduleDataProviderImpl. Composition requests use
          // a CompositionRepositoryImpl, which is also used when sending a composition in case 5.
          return (T) new MatchesListViewModel(singletonCImpl.loadGamesUseCaseImpl(), singletonCImpl.loadCompositionRequestUseCaseImpl(), singletonCImpl.loadMatchReportUseCaseImpl(), viewModelCImpl.sessionData());

          case 19: // ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel 
          // Loading and deleting wrap two separate MessageRepositoryImpl objects over the one API
          // service.
          return (T) new MessageListViewModel(singletonCImpl.loadMessagesUseCaseImpl(), singletonCImpl.deleteMessageUseCaseImpl());

          case 20: // ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel 
          return (T) new MessageMasterDetailActivityViewModel(singletonCImpl.loadMessagesUseCaseImpl());

          case 21: // ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel 
          // Four use cases; three of them each wrap a separate MessageRepositoryImpl, and the
          // fourth uses a ManagerRepositoryImpl.
          return (T) new MessageMasterDetailViewModel(singletonCImpl.loadMessagesUseCaseImpl(), singletonCImpl.sendMessageUseCaseImpl(), singletonCImpl.loadMessageContentUseCaseImpl(), singletonCImpl.loadManagerUseCaseImpl());

          case 22: // ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel 
          // Shares its only dependency kind with case 21; each gets its own sending use case.
          return (T) new MessageWriteViewModel(singletonCImpl.sendMessageUseCaseImpl());

          case 23: // ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel 
          // Training matches come from a MatchRepositoryImpl parsed with
          // MatchScheduleModelParserImpl, and reports from another MatchRepositoryImpl.
          return (T) new MyTrainingMatchesViewModel(singletonCImpl.loadMyTrainingMatchesUseCaseImpl(), singletonCImpl.loadMatchReportUseCaseImpl());

          case 24: // ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel 
          // Identical argument shape to TablesViewModel (case 52): next and previous table use
          // cases, match reports and SessionData.
          return (T) new NationalCupViewModel(singletonCImpl.loadNextTableUseCaseImpl(), singletonCImpl.loadPreviousTableUseCaseImpl(), singletonCImpl.loadMatchReportUseCaseImpl(), viewModelCImpl.sessionData());

          case 25: // ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel 
          return (T) new NewsArticleViewModel(singletonCImpl.loadManagerUseCaseImpl());

          case 26: // ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel 
          // Besides use cases, this case passes a repository and a parser directly. The
          // NewsRepositoryImpl given here is a different instance from those inside
          // loadNewsUseCaseImpl() and loadNewsContentUseCaseImpl(), though all three wrap the same
          // API service.
          return (T) new NewsMasterDetailViewModel(singletonCImpl.newsRepositoryImpl(), new NewsListModelParserImpl(), singletonCImpl.loadNewsUseCaseImpl(), singletonCImpl.loadNewsContentUseCaseImpl());

          case 27: // ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel 
          return (T) new PlayerAwardViewModel(singletonCImpl.givePlayerAwardUseCaseImpl());

          case 28: // ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel 
          // firePlayer2UseCaseImpl() and updateTeamPlayerUseCaseImpl() are also used by case 29.
          // Each of the four use cases here gets its own player repository or player data
          // provider.
          return (T) new PlayerContractViewModel(singletonCImpl.signPlayerContractUseCaseImpl(), singletonCImpl.firePlayerUseCaseImpl(), singletonCImpl.firePlayer2UseCaseImpl(), singletonCImpl.updateTeamPlayerUseCaseImpl());

          case 29: // ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel 
          // Shares two of its three dependencies with case 28. The contract-viewing use case is
          // unique to this view model.
          return (T) new PlayerContractsViewModel(singletonCImpl.viewPlayerContractUseCaseImpl(), singletonCImpl.firePlayer2UseCaseImpl(), singletonCImpl.updateTeamPlayerUseCaseImpl());

          case 30: // ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel 
          return (T) new PlayerInfoViewModel(singletonCImpl.loadPlayerTransferInfoUseCaseImpl());

          case 31: // ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel 
          // Same mixed shape as case 26: a PlayerAdRepositoryImpl and a new parser passed
          // directly, use cases that build their own repositories, and SessionData obtained for
          // this view model. loadPlayerTransfersUseCaseImpl() alone brings two
          // PlayerRepositoryImpl objects.
          return (T) new PlayerMarketViewModel(singletonCImpl.playerAdRepositoryImpl(), new PlayerAdListModelParserImpl(), singletonCImpl.loadPlayerUseCaseImpl(), singletonCImpl.loadPlayerTransfersUseCaseImpl(), singletonCImpl.loadPlayerAdsUseCaseImpl(), viewModelCImpl.sessionData());

          case 32: // ru.cydatra.android.presentation.viewmodel.player.PlayerViewModel 
          return (T) new PlayerViewModel(singletonCImpl.loadPlayerUseCaseImpl());

          case 33: // ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel 
          return (T) new PlayoffViewModel(singletonCImpl.loadMatchReportUseCaseImpl());

          case 34: // ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel 
          return (T) new PressConferenceActivityViewModel(singletonCImpl.loadPressConferenceUseCaseImpl(), singletonCImpl.sendPressConferenceCommentUseCaseImpl());

          case 35: // ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel 
          // Like case 26, this passes a repository and a list parser directly next to the use
          // cases that wrap their own PressConferenceRepositoryImpl objects.
          return (T) new PressConferenceViewModel(singletonCImpl.pressConferenceRepositoryImpl(), new PressConferenceListModelParserImpl(), singletonCImpl.loadPressConferenceUseCaseImpl(), singletonCImpl.loadPressConferencesUseCaseImpl());

          case 36: // ru.cydatra.android.presentation.viewmodel.common.RosterViewModel 
          // The widest session-dependent case, with seven arguments. Six are use cases built
          // independently, each over its own repositories but the shared AppDispatchers;
          // loadFutureGamesUseCaseImpl() alone wraps a match and a team repository.
          return (T) new RosterViewModel(singletonCImpl.loadFriendlyAppointmentUseCaseImpl(), singletonCImpl.loadTrainingAppointmentUseCaseImpl(), singletonCImpl.loadFutureGamesUseCaseImpl(), singletonCImpl.loadServerStateUseCaseImpl(), singletonCImpl.loadGenerationUseCaseImpl(), singletonCImpl.loadMatchReportUseCaseImpl(), viewModelCImpl.sessionData());

          case 37: // ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel 
          return (T) new ScheduleViewModel();

          case 38: // ru.cydatra.android.presentation.viewmodel.structure.school.SchoolViewModel 
          // Youth-player loading and selection loading are also used by cases 48 and 59; adding a
          // player is unique to this case.
          return (T) new SchoolViewModel(singletonCImpl.loadYouthPlayersUseCaseImpl(), singletonCImpl.loadYouthPlayerSelectionsUseCaseImpl(), singletonCImpl.addYouthPlayerUseCaseImpl());

          case 39: // ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel 
          // teamListModelParserImpl() is built twice for this view model: once directly and once
          // inside loadFreeTeamsUseCaseImpl(). It gets two separate parser trees.
          return (T) new SelectTeamViewModel(singletonCImpl.teamRepositoryImpl(), singletonCImpl.teamListModelParserImpl(), singletonCImpl.takeTeamUseCaseImpl(), singletonCImpl.loadFreeTeamsUseCaseImpl());

          case 40: // ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel 
          return (T) new ShopViewModel(singletonCImpl.buyInShopUseCaseImpl());

          case 41: // ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel 
          return (T) new SignupViewModel(singletonCImpl.signUpUseCaseImpl());

          case 42: // ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel 
          // Builds ten use cases together. This creates eleven repository objects, because
          // loadTeamUseCaseImpl() contributes both a team and a player repository. If this is the
          // first view model created, the first API-provider get() here builds the CookieJar, then
          // the OkHttpClient, then the LegionApiService.
          return (T) new SplashViewModel(singletonCImpl.signInUseCaseImpl(), singletonCImpl.loadServerStateUseCaseImpl(), singletonCImpl.loadGameYearUseCaseImpl(), singletonCImpl.loadNewsUseCaseImpl(), singletonCImpl.loadPlayerAdsUseCaseImpl(), singletonCImpl.loadFederationsUseCaseImpl(), singletonCImpl.loadPressConferencesUseCaseImpl(), singletonCImpl.loadManagerUseCaseImpl(), singletonCImpl.loadTeamUseCaseImpl(), singletonCImpl.loadGenerationUseCaseImpl());

          case 43: // ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel 
          return (T) new SponsorHistoryViewModel(singletonCImpl.loadSponsorSignUseCaseImpl());

          case 44: // ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel 
          return (T) new SponsorSigningActivityViewModel(singletonCImpl.signSponsorContractUseCaseImpl());

          case 45: // ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningViewModel 
          // Cases 44 and 45 both take signSponsorContractUseCaseImpl(), each receiving its own
          // SponsorRepositoryImpl.
          return (T) new SponsorSigningViewModel(singletonCImpl.signSponsorContractUseCaseImpl());

          case 46: // ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel 
          // All three use cases here wrap separate StaffRepositoryImpl objects.
          return (T) new StaffInfoViewModel(singletonCImpl.updateScoutSettingsUseCaseImpl(), singletonCImpl.sendPlayerToDoctorUseCaseImpl(), singletonCImpl.hireStaffUseCaseImpl());

          case 47: // ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel 
          // The repository and parser passed directly are separate from the ones inside
          // loadStaffMarketUseCaseImpl(). Between them this case creates four StaffRepositoryImpl
          // objects: one direct, one in the direct parser's data provider, and two in the use
          // case.
          return (T) new StaffListMarketViewModel(singletonCImpl.staffRepositoryImpl(), singletonCImpl.staffListModelParserImpl(), singletonCImpl.loadStaffMarketUseCaseImpl());

          case 48: // ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel 
          // Combines structure costs, youth players, youth selections and shop data, each over its
          // own repository.
          return (T) new StructureInfoViewModel(singletonCImpl.loadStructureUpgradeTimeAndCostUseCaseImpl(), singletonCImpl.loadYouthPlayersUseCaseImpl(), singletonCImpl.loadYouthPlayerSelectionsUseCaseImpl(), singletonCImpl.loadShopUseCaseImpl());

          case 49: // ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel 
          // Repair and upgrade each wrap their own StructureRepositoryImpl.
          return (T) new StructureWorksViewModel(singletonCImpl.repairStructureUseCaseImpl(), singletonCImpl.upgradeStructureUseCaseImpl());

          case 50: // ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel 
          return (T) new SuperCupViewModel(singletonCImpl.loadMatchReportUseCaseImpl());

          case 51: // ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel 
          return (T) new TablesPlayerViewModel(singletonCImpl.loadPlayerUseCaseImpl());

          case 52: // ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel 
          // Same inputs as NationalCupViewModel (case 24), so the two view models are wired
          // identically apart from their class.
          return (T) new TablesViewModel(singletonCImpl.loadNextTableUseCaseImpl(), singletonCImpl.loadPreviousTableUseCaseImpl(), singletonCImpl.loadMatchReportUseCaseImpl(), viewModelCImpl.sessionData());

          case 53: // ru.cydatra.android.presentation.viewmodel.team.TeamViewModel 
          // Eight use cases, the most of any case after SplashViewModel. loadTeamUseCaseImpl() and
          // updateAllTeamPlayersUseCaseImpl() each add player data providers of their own.
          return (T) new TeamViewModel(singletonCImpl.loadStaffListUseCaseImpl(), singletonCImpl.loadPlayerTrainingsUseCaseImpl(), singletonCImpl.loadSponsorHistoryUseCaseImpl(), singletonCImpl.loadTableByTeamUseCaseImpl(), singletonCImpl.loadCupInfoUseCaseImpl(), singletonCImpl.loadStructuresUseCaseImpl(), singletonCImpl.loadTeamUseCaseImpl(), singletonCImpl.updateAllTeamPlayersUseCaseImpl());

          case 54: // ru.cydatra.android.presentation.viewmodel.tournaments.TournamentInfoViewModel 
          // Qualification, all-info and group-table loading use match, tournament and
          // tournament-table repositories respectively.
          return (T) new TournamentInfoViewModel(singletonCImpl.loadMatchQualifyUseCaseImpl(), singletonCImpl.loadTournamentAllInfoUseCaseImpl(), singletonCImpl.loadGroupTableUseCaseImpl());

          case 55: // ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel 
          // Shares table-by-federation loading with case 8 and cup info with cases 6, 8 and 53.
          return (T) new TournamentViewModel(singletonCImpl.loadTableByFederationUseCaseImpl(), singletonCImpl.loadCupInfoUseCaseImpl(), singletonCImpl.loadSupercupsUseCaseImpl());

          case 56: // ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel 
          return (T) new TrainingViewModel(singletonCImpl.updatePlayerTrainingsUseCaseImpl());

          case 57: // ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel 
          // Takes only a repository and a parser, with no use case. The parser wraps its own
          // PlayerDataProviderImpl, so this view model holds two PlayerRepositoryImpl objects.
          return (T) new TransferListViewModel(singletonCImpl.playerRepositoryImpl(), singletonCImpl.playerTransferListModelParserImpl());

          case 58: // ru.cydatra.android.presentation.viewmodel.player.transfers.TransferStatusViewModel 
          return (T) new TransferStatusViewModel(singletonCImpl.sendPlayerOfferUseCaseImpl());

          case 59: // ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel 
          // The two youth-player loading use cases here repeat those given to cases 38 and 48.
          // Cancelling and adding a selection are unique to this case.
          return (T) new YouthPlayerSelectionViewModel(singletonCImpl.cancelYouthPlayerSelectionUseCaseImpl(), singletonCImpl.addYouthPlayerSelectionUseCaseImpl(), singletonCImpl.loadYouthPlayersUseCaseImpl(), singletonCImpl.loadYouthPlayerSelectionsUseCaseImpl());

          // Reached only for an id outside 0 to 59. The AssertionError carries that id, which
          // points straight at the mismatch between initialize() and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that outlives individual activity instances. It owns one ActivityRetainedLifecycle,
  // cached per instance, and hands out ActivityCBuilders; view-model components also take it as
  // their parent.
  private static final class ActivityRetainedCImpl extends CydatraApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(). The DoubleCheck wrapper makes every
     * getActivityRetainedLifecycle() call on this component return the same object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is stored, so the SwitchingProvider created inside captures a
      // non-null root.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first result and locks, so concurrent first calls still produce a
      // single lifecycle. Each new ActivityRetainedCImpl gets its own wrapper, and hence its own
      // lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Returns a new builder per call. Every ActivityCImpl it produces shares this retained
     * component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the cached provider; later calls return that
     * same instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the view-model SwitchingProvider, with a single valid case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to Hilt's lifecycle module method. The DoubleCheck wrapper ensures this
          // branch runs at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 indicates a wiring mismatch and fails with the id in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component for Android services. It stores only the root reference and declares no inject
  // methods, so services attached through it receive no fields from it.
  private static final class ServiceCImpl extends CydatraApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component. It owns the four cached network-level objects and the two worker factories,
  // and defines a private factory method for each repository, parser, data provider and use case.
  // Those methods return a new object on every call and draw the cached objects through their
  // providers.
  private static final class SingletonCImpl extends CydatraApplication_HiltComponents.SingletonC {
    /**
     * Read lazily by SwitchingProvider cases 1 to 4, at the moment a network object is first
     * created.
     */
    private final NetworkModule networkModule;

    /**
     * Read by ViewModelCImpl.sessionData() to obtain the application Context. Its presence is what
     * the root Builder enforces.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The cookie jar, HTTP client, API service and dispatchers sit behind DoubleCheck. Each exists
     * at most once for the lifetime of this component, created on first use.
     */
    private Provider<CookieJar> provideCookieJarProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<LegionApiService> provideLegionApiServiceProvider;

    private Provider<AppDispatchers> provideAppDispatchersProvider;

    /**
     * The two worker factories use SingleCheck, which caches the first result without
     * DoubleCheck's locking. Concurrent first calls may each build a factory before one of them is
     * kept.
     */
    private Provider<MessageWorker_AssistedFactory> messageWorker_AssistedFactoryProvider;

    private Provider<NewsWorker_AssistedFactory> newsWorker_AssistedFactoryProvider;

    /**
     * Stores both modules before initialize(). The providers created there read networkModule
     * through singletonCImpl whenever get() first runs.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        NetworkModule networkModuleParam) {
      this.networkModule = networkModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Only wires providers and calls no get(), so constructing the root performs no network
      // setup.
      initialize(applicationContextModuleParam, networkModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam) {
      // Ids do not follow field order: the cookie jar is case 3, the client case 2 and the API
      // service case 1. At get() time the chain runs in reverse. Asking for LegionApiService (1)
      // first asks for OkHttpClient (2), which first asks for CookieJar (3), so each is created
      // once, in that order.
      this.provideCookieJarProvider = DoubleCheck.provider(new SwitchingProvider<CookieJar>(singletonCImpl, 3));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideLegionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LegionApiService>(singletonCImpl, 1));
      // AppDispatchers has no dependencies inside this graph and comes straight from
      // NetworkModule, independent of the HTTP chain.
      this.provideAppDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<AppDispatchers>(singletonCImpl, 4));
      // The MessageWorker factory uses id 0 and the NewsWorker factory id 5. Only the switch cases
      // define these numbers, not the order of the fields.
      this.messageWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<MessageWorker_AssistedFactory>(singletonCImpl, 0));
      this.newsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NewsWorker_AssistedFactory>(singletonCImpl, 5));
    }

    /**
     * Entry point for the Application object. It forwards to injectCydatraApplication2, which sets
     * the worker factory.
     */
    @Override
    public void injectCydatraApplication(CydatraApplication cydatraApplication) {
      injectCydatraApplication2(cydatraApplication);
    }

    /**
     * Returns an empty set because no module in this graph contributes a value to this
     * multibinding.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder per call. Each build() from it yields a separate ActivityRetainedCImpl
     * with its own lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder per call. Services get a component whose only ancestor is this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's worker factory to a HiltWorkerFactory built from the worker map. The
     * map's providers are cached, so repeated injections share the same two assisted factories.
     */
    private CydatraApplication injectCydatraApplication2(CydatraApplication instance) {
      // CydatraApplication_MembersInjector assigns the factory onto the instance. The return value
      // serves only chaining, and injectCydatraApplication ignores it.
      CydatraApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Builds a message-loading use case from two repositories, two parsers and the shared
     * dispatchers. Calling it twice gives two independent object trees over the same API service.
     */
    private LoadMessagesUseCaseImpl loadMessagesUseCaseImpl() {
      return new LoadMessagesUseCaseImpl(messageRepositoryImpl(), teamRepositoryImpl(), new MessageModelParserImpl(), new NotificationModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Like every repository factory here, this wraps the single cached LegionApiService. The first
     * such call on this component triggers creation of the whole HTTP chain. MessageRepositoryImpl
     * is used by five message use cases.
     */
    private MessageRepositoryImpl messageRepositoryImpl() {
      return new MessageRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private TeamRepositoryImpl teamRepositoryImpl() {
      return new TeamRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * TournamentInfoViewModel (case 54) is the only user, and its TournamentRepositoryImpl is
     * separate from the one inside loadMatchGroupsUseCaseImpl().
     */
    private LoadTournamentAllInfoUseCaseImpl loadTournamentAllInfoUseCaseImpl() {
      return new LoadTournamentAllInfoUseCaseImpl(tournamentRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private TournamentRepositoryImpl tournamentRepositoryImpl() {
      return new TournamentRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Parses with a new MatchQualifyModelParserImpl; case 54 is its only user.
     */
    private LoadMatchQualifyUseCaseImpl loadMatchQualifyUseCaseImpl() {
      return new LoadMatchQualifyUseCaseImpl(matchRepositoryImpl(), new MatchQualifyModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private MatchRepositoryImpl matchRepositoryImpl() {
      return new MatchRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * This use case and the previous/next group-table use cases have identical inputs: a
     * TournamentTableRepositoryImpl, a new MatchGroupTableModelParserImpl and the dispatchers.
     * They differ only in the class built.
     */
    private LoadGroupTableUseCaseImpl loadGroupTableUseCaseImpl() {
      return new LoadGroupTableUseCaseImpl(tournamentTableRepositoryImpl(), new MatchGroupTableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private TournamentTableRepositoryImpl tournamentTableRepositoryImpl() {
      return new TournamentTableRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Has no parser. It is used by cases 5, 36 and 42, each receiving its own
     * ServerStateRepositoryImpl.
     */
    private LoadServerStateUseCaseImpl loadServerStateUseCaseImpl() {
      return new LoadServerStateUseCaseImpl(serverStateRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private ServerStateRepositoryImpl serverStateRepositoryImpl() {
      return new ServerStateRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Has no parser. It feeds four view models (cases 6, 8, 53 and 55).
     */
    private LoadCupInfoUseCaseImpl loadCupInfoUseCaseImpl() {
      return new LoadCupInfoUseCaseImpl(cupInfoRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private CupInfoRepositoryImpl cupInfoRepositoryImpl() {
      return new CupInfoRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadPreviousGroupTableUseCaseImpl loadPreviousGroupTableUseCaseImpl() {
      return new LoadPreviousGroupTableUseCaseImpl(tournamentTableRepositoryImpl(), new MatchGroupTableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private LoadNextGroupTableUseCaseImpl loadNextGroupTableUseCaseImpl() {
      return new LoadNextGroupTableUseCaseImpl(tournamentTableRepositoryImpl(), new MatchGroupTableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Unlike its group-table siblings, this reads from TournamentRepositoryImpl, not
     * TournamentTableRepositoryImpl, and uses MatchGroupListModelParserImpl.
     */
    private LoadMatchGroupsUseCaseImpl loadMatchGroupsUseCaseImpl() {
      return new LoadMatchGroupsUseCaseImpl(tournamentRepositoryImpl(), new MatchGroupListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Parses through matchReportModelParserImpl(), whose tree is deeper than most. This use case
     * backs ten of the sixty view models.
     */
    private LoadMatchReportUseCaseImpl loadMatchReportUseCaseImpl() {
      return new LoadMatchReportUseCaseImpl(matchRepositoryImpl(), matchReportModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Each call creates two PlayerDataProviderImpl objects, one passed directly and one inside
     * teamModelParserImpl(), plus a TeamDataProviderImpl. That makes three repository objects, two
     * for players and one for teams, all over the same API service.
     */
    private MatchReportModelParserImpl matchReportModelParserImpl() {
      return new MatchReportModelParserImpl(playerDataProviderImpl(), new PlayerModelParserImpl(), teamDataProviderImpl(), teamModelParserImpl());
    }

    /**
     * Wraps a new PlayerRepositoryImpl each time. Six factory methods here call it, which is why
     * player repositories multiply inside larger trees.
     */
    private PlayerDataProviderImpl playerDataProviderImpl() {
      return new PlayerDataProviderImpl(playerRepositoryImpl());
    }

    private PlayerRepositoryImpl playerRepositoryImpl() {
      return new PlayerRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private TeamDataProviderImpl teamDataProviderImpl() {
      return new TeamDataProviderImpl(teamRepositoryImpl());
    }

    /**
     * Apart from playerTransferListModelParserImpl(), this is the only parser factory here that
     * also takes the dispatchers.
     */
    private TeamModelParserImpl teamModelParserImpl() {
      return new TeamModelParserImpl(playerDataProviderImpl(), new PlayerModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Reads the match repository directly, while loadGamesUseCaseImpl() goes through a data
     * provider; both parse with MatchScheduleModelParserImpl.
     */
    private LoadMyTrainingMatchesUseCaseImpl loadMyTrainingMatchesUseCaseImpl() {
      return new LoadMyTrainingMatchesUseCaseImpl(matchRepositoryImpl(), new MatchScheduleModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Shares its inputs with updateAllTeamPlayersUseCaseImpl() and updateTeamPlayerUseCaseImpl():
     * a player data provider, a new PlayerModelParserImpl and the dispatchers.
     */
    private LoadPlayerUseCaseImpl loadPlayerUseCaseImpl() {
      return new LoadPlayerUseCaseImpl(playerDataProviderImpl(), new PlayerModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used by cases 15, 17, 34 and 35. PressConferenceRepositoryImpl also backs the list and
     * comment use cases.
     */
    private LoadPressConferenceUseCaseImpl loadPressConferenceUseCaseImpl() {
      return new LoadPressConferenceUseCaseImpl(pressConferenceRepositoryImpl(), new PressConferenceModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private PressConferenceRepositoryImpl pressConferenceRepositoryImpl() {
      return new PressConferenceRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Has the same three inputs as loadMatchReportUseCaseImpl(). Only MatchReportViewModel (case
     * 17) uses it.
     */
    private LoadMatchReportForCupsUseCaseImpl loadMatchReportForCupsUseCaseImpl() {
      return new LoadMatchReportForCupsUseCaseImpl(matchRepositoryImpl(), matchReportModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Has no parser. CompositionRepositoryImpl is also used by sendCompositionUseCaseImpl().
     */
    private LoadCompositionRequestUseCaseImpl loadCompositionRequestUseCaseImpl() {
      return new LoadCompositionRequestUseCaseImpl(compositionRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private CompositionRepositoryImpl compositionRepositoryImpl() {
      return new CompositionRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Goes through MatchScheduleDataProviderImpl, which wraps a MatchRepositoryImpl, rather than
     * taking the repository directly as loadMyTrainingMatchesUseCaseImpl() does.
     */
    private LoadGamesUseCaseImpl loadGamesUseCaseImpl() {
      return new LoadGamesUseCaseImpl(matchScheduleDataProviderImpl(), new MatchScheduleModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private MatchScheduleDataProviderImpl matchScheduleDataProviderImpl() {
      return new MatchScheduleDataProviderImpl(matchRepositoryImpl());
    }

    /**
     * The next, previous, by-federation and by-team table use cases all take a
     * TournamentTableRepositoryImpl, a new TableModelParserImpl and the dispatchers.
     */
    private LoadNextTableUseCaseImpl loadNextTableUseCaseImpl() {
      return new LoadNextTableUseCaseImpl(tournamentTableRepositoryImpl(), new TableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private LoadPreviousTableUseCaseImpl loadPreviousTableUseCaseImpl() {
      return new LoadPreviousTableUseCaseImpl(tournamentTableRepositoryImpl(), new TableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Reads supercup data from MatchRepositoryImpl, not the tournament repositories;
     * TournamentViewModel (case 55) is its only user.
     */
    private LoadSupercupsUseCaseImpl loadSupercupsUseCaseImpl() {
      return new LoadSupercupsUseCaseImpl(matchRepositoryImpl(), new SupercupModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private LoadTableByFederationUseCaseImpl loadTableByFederationUseCaseImpl() {
      return new LoadTableByFederationUseCaseImpl(tournamentTableRepositoryImpl(), new TableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Builds a TeamRepositoryImpl via teamDataProviderImpl() and a PlayerRepositoryImpl via
     * teamModelParserImpl(). Five view models use it.
     */
    private LoadTeamUseCaseImpl loadTeamUseCaseImpl() {
      return new LoadTeamUseCaseImpl(teamDataProviderImpl(), teamModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * staffRepositoryImpl() is called directly and again inside staffListModelParserImpl(), so
     * each call yields two StaffRepositoryImpl objects.
     */
    private LoadStaffListUseCaseImpl loadStaffListUseCaseImpl() {
      return new LoadStaffListUseCaseImpl(staffRepositoryImpl(), staffListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private StaffRepositoryImpl staffRepositoryImpl() {
      return new StaffRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Fed by a StaffDataProviderImpl and a new StaffModelParserImpl. It is used by the staff-list
     * and staff-market use cases and directly by case 47, each time as a new object.
     */
    private StaffListModelParserImpl staffListModelParserImpl() {
      return new StaffListModelParserImpl(staffDataProviderImpl(), new StaffModelParserImpl());
    }

    private StaffDataProviderImpl staffDataProviderImpl() {
      return new StaffDataProviderImpl(staffRepositoryImpl());
    }

    /**
     * Only TeamViewModel (case 53) uses it. updatePlayerTrainingsUseCaseImpl() reads the same
     * repository type but takes no parser.
     */
    private LoadPlayerTrainingsUseCaseImpl loadPlayerTrainingsUseCaseImpl() {
      return new LoadPlayerTrainingsUseCaseImpl(playerRepositoryImpl(), new PlayerTrainingModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * SponsorRepositoryImpl also backs contract signing and sponsor-sign loading. This history use
     * case serves only case 53.
     */
    private LoadSponsorHistoryUseCaseImpl loadSponsorHistoryUseCaseImpl() {
      return new LoadSponsorHistoryUseCaseImpl(sponsorRepositoryImpl(), new SponsorHistoryModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private SponsorRepositoryImpl sponsorRepositoryImpl() {
      return new SponsorRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadTableByTeamUseCaseImpl loadTableByTeamUseCaseImpl() {
      return new LoadTableByTeamUseCaseImpl(tournamentTableRepositoryImpl(), new TableModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * StructureRepositoryImpl backs four use cases: this one, repair, upgrade, and upgrade time
     * and cost.
     */
    private LoadStructuresUseCaseImpl loadStructuresUseCaseImpl() {
      return new LoadStructuresUseCaseImpl(structureRepositoryImpl(), new StructureListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private StructureRepositoryImpl structureRepositoryImpl() {
      return new StructureRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Same inputs as loadPlayerUseCaseImpl(); TeamViewModel (case 53) is its only user.
     */
    private UpdateAllTeamPlayersUseCaseImpl updateAllTeamPlayersUseCaseImpl() {
      return new UpdateAllTeamPlayersUseCaseImpl(playerDataProviderImpl(), new PlayerModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Parses with a new TransferInfoModelParserImpl. PlayerInfoViewModel (case 30) is its only
     * user.
     */
    private LoadPlayerTransferInfoUseCaseImpl loadPlayerTransferInfoUseCaseImpl() {
      return new LoadPlayerTransferInfoUseCaseImpl(playerRepositoryImpl(), new TransferInfoModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Has no parser; only TrainingViewModel (case 56) takes it.
     */
    private UpdatePlayerTrainingsUseCaseImpl updatePlayerTrainingsUseCaseImpl() {
      return new UpdatePlayerTrainingsUseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Feeds cases 3, 7 and 8. FederationRepositoryImpl also backs federation loading and comment
     * sending.
     */
    private LoadFederationCommentsUseCaseImpl loadFederationCommentsUseCaseImpl() {
      return new LoadFederationCommentsUseCaseImpl(federationRepositoryImpl(), new CommentModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private FederationRepositoryImpl federationRepositoryImpl() {
      return new FederationRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Has no parser. The six view models that take it each get their own ManagerRepositoryImpl.
     */
    private LoadManagerUseCaseImpl loadManagerUseCaseImpl() {
      return new LoadManagerUseCaseImpl(managerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private ManagerRepositoryImpl managerRepositoryImpl() {
      return new ManagerRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Shared in kind by cases 21 and 22.
     */
    private SendMessageUseCaseImpl sendMessageUseCaseImpl() {
      return new SendMessageUseCaseImpl(messageRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * This use case, hire-staff and scout-settings all wrap a StaffRepositoryImpl, and all three
     * serve only case 46.
     */
    private SendPlayerToDoctorUseCaseImpl sendPlayerToDoctorUseCaseImpl() {
      return new SendPlayerToDoctorUseCaseImpl(staffRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private HireStaffUseCaseImpl hireStaffUseCaseImpl() {
      return new HireStaffUseCaseImpl(staffRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * PlayerContractsViewModel (case 29) is its only user.
     */
    private ViewPlayerContractUseCaseImpl viewPlayerContractUseCaseImpl() {
      return new ViewPlayerContractUseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used by cases 28 and 29, whereas firePlayerUseCaseImpl() serves only case 28; both read from
     * a PlayerRepositoryImpl.
     */
    private FirePlayer2UseCaseImpl firePlayer2UseCaseImpl() {
      return new FirePlayer2UseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private UpdateTeamPlayerUseCaseImpl updateTeamPlayerUseCaseImpl() {
      return new UpdateTeamPlayerUseCaseImpl(playerDataProviderImpl(), new PlayerModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Only SplashViewModel (case 42) uses it.
     */
    private LoadFederationsUseCaseImpl loadFederationsUseCaseImpl() {
      return new LoadFederationsUseCaseImpl(federationRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used by CalendarViewModel (case 2) and SplashViewModel (case 42).
     */
    private LoadGameYearUseCaseImpl loadGameYearUseCaseImpl() {
      return new LoadGameYearUseCaseImpl(gameYearRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private GameYearRepositoryImpl gameYearRepositoryImpl() {
      return new GameYearRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadFutureGamesUseCaseImpl loadFutureGamesUseCaseImpl() {
      // Combines two repositories and two parsers. RosterViewModel (case 36) is its only user.
      return new LoadFutureGamesUseCaseImpl(matchRepositoryImpl(), teamRepositoryImpl(), new MatchFutureListModelParserImpl(), new MatchFutureTrainingListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used by cases 26 and 42 and by every NewsWorker, which receives a new instance from case 5
     * of the root SwitchingProvider.
     */
    private LoadNewsUseCaseImpl loadNewsUseCaseImpl() {
      return new LoadNewsUseCaseImpl(newsRepositoryImpl(), new NewsListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private NewsRepositoryImpl newsRepositoryImpl() {
      return new NewsRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadNewsContentUseCaseImpl loadNewsContentUseCaseImpl() {
      return new LoadNewsContentUseCaseImpl(newsRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Has no parser, unlike case 31, which also receives a PlayerAdListModelParserImpl directly.
     */
    private LoadPlayerAdsUseCaseImpl loadPlayerAdsUseCaseImpl() {
      return new LoadPlayerAdsUseCaseImpl(playerAdRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private PlayerAdRepositoryImpl playerAdRepositoryImpl() {
      return new PlayerAdRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    /**
     * Used by cases 35 and 42.
     */
    private LoadPressConferencesUseCaseImpl loadPressConferencesUseCaseImpl() {
      return new LoadPressConferencesUseCaseImpl(pressConferenceRepositoryImpl(), new PressConferenceListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * The training and friendly appointment loaders have identical inputs and serve only case 36.
     */
    private LoadTrainingAppointmentUseCaseImpl loadTrainingAppointmentUseCaseImpl() {
      return new LoadTrainingAppointmentUseCaseImpl(appointmentRepositoryImpl(), new AppointmentModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private AppointmentRepositoryImpl appointmentRepositoryImpl() {
      return new AppointmentRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadFriendlyAppointmentUseCaseImpl loadFriendlyAppointmentUseCaseImpl() {
      return new LoadFriendlyAppointmentUseCaseImpl(appointmentRepositoryImpl(), new AppointmentModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * The training and friendly match runners both serve case 1, while the apply-friendly runner
     * below serves case 0.
     */
    private RunAppointmentTrainingMatchUseCaseImpl runAppointmentTrainingMatchUseCaseImpl() {
      return new RunAppointmentTrainingMatchUseCaseImpl(appointmentRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private RunAppointmentFriendlyMatchUseCaseImpl runAppointmentFriendlyMatchUseCaseImpl() {
      return new RunAppointmentFriendlyMatchUseCaseImpl(appointmentRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private RunAppointmentApplyFriendlyUseCaseImpl runAppointmentApplyFriendlyUseCaseImpl() {
      return new RunAppointmentApplyFriendlyUseCaseImpl(appointmentRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private SendPressConferenceCommentUseCaseImpl sendPressConferenceCommentUseCaseImpl() {
      return new SendPressConferenceCommentUseCaseImpl(pressConferenceRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Cases 44 and 45 both take it.
     */
    private SignSponsorContractUseCaseImpl signSponsorContractUseCaseImpl() {
      return new SignSponsorContractUseCaseImpl(sponsorRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Reads through SponsorRepositoryImpl with a SponsorSignModelParserImpl. Its only user is
     * SponsorHistoryViewModel (case 43).
     */
    private LoadSponsorSignUseCaseImpl loadSponsorSignUseCaseImpl() {
      return new LoadSponsorSignUseCaseImpl(sponsorRepositoryImpl(), new SponsorSignModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used by three view models, cases 38, 48 and 59, as is
     * loadYouthPlayerSelectionsUseCaseImpl().
     */
    private LoadYouthPlayersUseCaseImpl loadYouthPlayersUseCaseImpl() {
      return new LoadYouthPlayersUseCaseImpl(youthPlayerRepositoryImpl(), new YouthPlayerListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private YouthPlayerRepositoryImpl youthPlayerRepositoryImpl() {
      return new YouthPlayerRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadYouthPlayerSelectionsUseCaseImpl loadYouthPlayerSelectionsUseCaseImpl() {
      return new LoadYouthPlayerSelectionsUseCaseImpl(youthPlayerRepositoryImpl(), new YouthPlayerSelectionListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Adding a player serves case 38. Cancelling and adding a selection serve case 59.
     */
    private AddYouthPlayerUseCaseImpl addYouthPlayerUseCaseImpl() {
      return new AddYouthPlayerUseCaseImpl(youthPlayerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private CancelYouthPlayerSelectionUseCaseImpl cancelYouthPlayerSelectionUseCaseImpl() {
      return new CancelYouthPlayerSelectionUseCaseImpl(youthPlayerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private AddYouthPlayerSelectionUseCaseImpl addYouthPlayerSelectionUseCaseImpl() {
      return new AddYouthPlayerSelectionUseCaseImpl(youthPlayerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Buying serves case 40 and shop loading serves case 48, each over its own ShopRepositoryImpl.
     */
    private BuyInShopUseCaseImpl buyInShopUseCaseImpl() {
      return new BuyInShopUseCaseImpl(shopRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private LoadShopUseCaseImpl loadShopUseCaseImpl() {
      return new LoadShopUseCaseImpl(shopRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * PlayerContractViewModel (case 28) is its only user.
     */
    private FirePlayerUseCaseImpl firePlayerUseCaseImpl() {
      return new FirePlayerUseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private UpdateScoutSettingsUseCaseImpl updateScoutSettingsUseCaseImpl() {
      return new UpdateScoutSettingsUseCaseImpl(staffRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private GivePlayerAwardUseCaseImpl givePlayerAwardUseCaseImpl() {
      return new GivePlayerAwardUseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * MessageListViewModel (case 19) is its only user.
     */
    private DeleteMessageUseCaseImpl deleteMessageUseCaseImpl() {
      return new DeleteMessageUseCaseImpl(messageRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used only by the buy and load shop use cases.
     */
    private ShopRepositoryImpl shopRepositoryImpl() {
      return new ShopRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private RepairStructureUseCaseImpl repairStructureUseCaseImpl() {
      return new RepairStructureUseCaseImpl(structureRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * CompositionViewModel (case 5) is its only user.
     */
    private SendCompositionUseCaseImpl sendCompositionUseCaseImpl() {
      return new SendCompositionUseCaseImpl(compositionRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private SendFederationCommentUseCaseImpl sendFederationCommentUseCaseImpl() {
      return new SendFederationCommentUseCaseImpl(federationRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Has no parser. MessageMasterDetailViewModel (case 21) is its only user.
     */
    private LoadMessageContentUseCaseImpl loadMessageContentUseCaseImpl() {
      return new LoadMessageContentUseCaseImpl(messageRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private SignPlayerContractUseCaseImpl signPlayerContractUseCaseImpl() {
      return new SignPlayerContractUseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private SendPlayerOfferUseCaseImpl sendPlayerOfferUseCaseImpl() {
      return new SendPlayerOfferUseCaseImpl(playerRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * SelectTeamViewModel (case 39) is its only user.
     */
    private TakeTeamUseCaseImpl takeTeamUseCaseImpl() {
      return new TakeTeamUseCaseImpl(teamRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Wraps a team data provider and a team model parser, so one call yields one
     * TeamRepositoryImpl and one PlayerRepositoryImpl.
     */
    private TeamListModelParserImpl teamListModelParserImpl() {
      return new TeamListModelParserImpl(teamDataProviderImpl(), teamModelParserImpl());
    }

    /**
     * Used by cases 5, 36 and 42.
     */
    private LoadGenerationUseCaseImpl loadGenerationUseCaseImpl() {
      return new LoadGenerationUseCaseImpl(generationRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private GenerationRepositoryImpl generationRepositoryImpl() {
      return new GenerationRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private LoadFreeTeamsUseCaseImpl loadFreeTeamsUseCaseImpl() {
      // teamRepositoryImpl() is called directly and again inside teamListModelParserImpl(). This
      // use case therefore holds two TeamRepositoryImpl objects plus one PlayerRepositoryImpl.
      return new LoadFreeTeamsUseCaseImpl(teamRepositoryImpl(), teamListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Sign-up (case 41) and sign-in (case 42) both wrap an AuthRepositoryImpl; each call creates a
     * new one.
     */
    private SignUpUseCaseImpl signUpUseCaseImpl() {
      return new SignUpUseCaseImpl(authRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    private AuthRepositoryImpl authRepositoryImpl() {
      return new AuthRepositoryImpl(provideLegionApiServiceProvider.get());
    }

    private SignInUseCaseImpl signInUseCaseImpl() {
      return new SignInUseCaseImpl(authRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Builds the HiltWorkerFactory from the two-entry worker map on each call. Only
     * injectCydatraApplication2 calls it.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Keys are the workers' fully qualified class names, which HiltWorkerFactory matches against
      // the class name WorkManager requests. The raw casts widen each typed provider to the map's
      // wildcard value type.
      return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("ru.cydatra.android.data.worker.MessageWorker", ((Provider) messageWorker_AssistedFactoryProvider)).put("ru.cydatra.android.data.worker.NewsWorker", ((Provider) newsWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Called only from the MessageWorker factory's create(). Every MessageWorker therefore gets
     * its own use case and MessageRepositoryImpl.
     */
    private CheckNewMessagesUseCaseImpl checkNewMessagesUseCaseImpl() {
      return new CheckNewMessagesUseCaseImpl(messageRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Staff-list parsing is built twice per call: once through staffRepositoryImpl() directly and
     * once through staffListModelParserImpl().
     */
    private LoadStaffMarketUseCaseImpl loadStaffMarketUseCaseImpl() {
      return new LoadStaffMarketUseCaseImpl(staffRepositoryImpl(), staffListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Used directly by TransferListViewModel (case 57) and inside
     * loadPlayerTransfersUseCaseImpl().
     */
    private PlayerTransferListModelParserImpl playerTransferListModelParserImpl() {
      return new PlayerTransferListModelParserImpl(playerDataProviderImpl(), new PlayerModelParserImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Holds two PlayerRepositoryImpl objects: one passed directly and one inside the transfer-list
     * parser's data provider.
     */
    private LoadPlayerTransfersUseCaseImpl loadPlayerTransfersUseCaseImpl() {
      return new LoadPlayerTransfersUseCaseImpl(playerRepositoryImpl(), playerTransferListModelParserImpl(), provideAppDispatchersProvider.get());
    }

    private UpgradeStructureUseCaseImpl upgradeStructureUseCaseImpl() {
      return new UpgradeStructureUseCaseImpl(structureRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Although imported from the modelparser package, it is built like the use cases here, from a
     * StructureRepositoryImpl and the dispatchers.
     */
    private LoadStructureUpgradeTimeAndCostUseCaseImpl loadStructureUpgradeTimeAndCostUseCaseImpl(
        ) {
      return new LoadStructureUpgradeTimeAndCostUseCaseImpl(structureRepositoryImpl(), provideAppDispatchersProvider.get());
    }

    /**
     * Id-switch provider for the root. Cases reach back into singletonCImpl for modules and other
     * cached providers at get() time, not at construction.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Each case runs at most once per wrapper in practice, because every provider of this
        // class is wrapped in DoubleCheck or SingleCheck by initialize().
        switch (id) {
          case 0: // ru.cydatra.android.data.worker.MessageWorker_AssistedFactory 
          // Returns an anonymous factory, which SingleCheck then reuses. Each create() builds a
          // new MessageWorker from the Context and WorkerParameters passed in, plus a freshly made
          // CheckNewMessagesUseCaseImpl.
          return (T) new MessageWorker_AssistedFactory() {
            @Override
            public MessageWorker create(Context context, WorkerParameters workerParams) {
              return new MessageWorker(context, workerParams, SwitchingProvider.this.singletonCImpl.checkNewMessagesUseCaseImpl());
            }
          };

          case 1: // ru.cydatra.android.data.network.LegionApiService 
          // Asks for the client before calling the module method, so the OkHttpClient, and through
          // it the CookieJar, exist before the API service is made.
          return (T) NetworkModule_ProvideLegionApiServiceFactory.provideLegionApiService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Resolves the cookie jar first. The DoubleCheck at each level means later get() calls
          // return cached objects without re-entering this case.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.provideCookieJarProvider.get());

          case 3: // okhttp3.CookieJar 
          // Depends only on NetworkModule. It is the first object created whenever anything first
          // touches the API service.
          return (T) NetworkModule_ProvideCookieJarFactory.provideCookieJar(singletonCImpl.networkModule);

          case 4: // ru.cydatra.android.core.network.AppDispatchers 
          // Built independently of the HTTP chain. Many use cases request it, but DoubleCheck
          // means this branch runs once.
          return (T) NetworkModule_ProvideAppDispatchersFactory.provideAppDispatchers(singletonCImpl.networkModule);

          case 5: // ru.cydatra.android.data.worker.NewsWorker_AssistedFactory 
          // Same shape as case 0. Each NewsWorker gets a new LoadNewsUseCaseImpl, and through it a
          // new NewsRepositoryImpl and NewsListModelParserImpl.
          return (T) new NewsWorker_AssistedFactory() {
            @Override
            public NewsWorker create(Context context, WorkerParameters workerParams) {
              return new NewsWorker(context, workerParams, SwitchingProvider.this.singletonCImpl.loadNewsUseCaseImpl());
            }
          };

          // Only ids 0 to 5 are assigned in initialize(). Any other id indicates a wiring mismatch
          // and fails with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Created afresh by each retainedComponentBuilder() call. It requires a SavedStateHandleHolder
  // before build() succeeds.
  private static final class ActivityRetainedCBuilder implements CydatraApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Starts null and must be set through savedStateHandleHolder(...), which refuses null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public CydatraApplication_HiltComponents.ActivityRetainedC build() {
      // Throws an IllegalStateException if savedStateHandleHolder(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() yields a new retained component, with its own lifecycle provider, under the
      // same SingletonCImpl.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
