/*
 * Declares the Hilt dependency graph as a tree of Dagger components, each tied to an Android
 * lifetime. The singleton root sits on top, with activity-retained, activity, fragment and
 * view-with-fragment below it, plus view-model, view and service branches. Each component lists
 * the modules whose bindings it owns and the injector interfaces for the application, activities
 * or fragments it can fill. Small builder modules link each parent to a child: they declare the
 * child as a subcomponent and bind its builder to the matching Hilt builder interface, which a
 * component manager fetches through an entry point on the parent. Bindings flow downward only, so
 * a child can use anything an ancestor provides, while a parent cannot see its children's
 * bindings.
 */
package ru.cydatra.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ru.cydatra.android.data.worker.MessageWorker_HiltModule;
import ru.cydatra.android.data.worker.NewsWorker_HiltModule;
import ru.cydatra.android.di.DataProviderModule;
import ru.cydatra.android.di.ModelParserModule;
import ru.cydatra.android.di.NetworkModule;
import ru.cydatra.android.di.RepositoryModule;
import ru.cydatra.android.di.UseCaseModule;
import ru.cydatra.android.di.ViewModelModule;
import ru.cydatra.android.presentation.view.appointment.AppointmentActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.appointment.AppointmentListActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.auth.SignupActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.auth.SplashActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.composition.CompositionActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.composition.CompositionManagerActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.cup.CupsActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.federation.FederationCommentsActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.federation.FederationInfoActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.federation.FederationInfoFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.manager.ManagerActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.match.MyTrainingMatchesActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.match.ScheduleActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.match.ScheduleActivity_MatchesListFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.match.report.MatchReportActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.match.report.MatchReportMainFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.match.report.MatchReportPlayersSpecialFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.message.MessageListFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.message.MessageMasterDetailActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.message.MessageMasterDetailFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.message.MessageWriteActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.message.MessageWriteFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.news.NewsArticleFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.news.NewsMasterDetailFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.PlayerActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.PlayerAwardActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.PlayerContractActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.PlayerContractsActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.PlayerInfoFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.training.TrainingActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.transfers.PlayerMarketFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.transfers.TransferListFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.player.transfers.TransferStatusActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.pressconference.PressConferenceActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.pressconference.PressConferenceFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.sponsor.SponsorHistoryActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.sponsor.SponsorSigningActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.sponsor.SponsorSigningFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.staff.StaffInfoActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.staff.StaffListMarketFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.structure.StructureInfoActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.structure.StructureWorksActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.structure.school.SchoolActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.structure.school.YouthPlayerSelectionActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.structure.shop.ShopActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.team.SelectTeamFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.team.TeamActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.TournamentFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.TournamentInfoFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.calendar.CalendarFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.group.GroupTableActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.national_cup.NationalCupActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.playoff.PlayoffActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.qualify.MatchQualifyListActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.supercup.SuperCupFragment_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity_GeneratedInjector;
import ru.cydatra.android.presentation.view.tournaments.tables.TablesPlayerActivity_GeneratedInjector;
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.common.RosterViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.PlayerViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.player.transfers.TransferStatusViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.structure.school.SchoolViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.structure.shop.ShopViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.team.TeamViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentInfoViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.calendar.CalendarViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel_HiltModules;
import ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel_HiltModules;

/**
 * Serves only as a namespace for the nested component and module types, which matter as
 * annotations Dagger reads; the outer class holds no state and no methods.
 */
public final class CydatraApplication_HiltComponents {
  /**
   * The private constructor stops anyone from creating the holder, since only its nested types are
   * ever used.
   */
  private CydatraApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DataProviderModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MessageWorker_HiltModule.class,
          ModelParserModule.class,
          NetworkModule.class,
          NewsWorker_HiltModule.class,
          RepositoryModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CydatraApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Links SingletonC to ActivityRetainedC. Declaring the subcomponent here makes
   * ActivityRetainedC.Builder injectable in the root. The binding below then exposes it as Hilt's
   * ActivityRetainedComponentBuilder, which the retained-component manager requests through the
   * entry point on SingletonC.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Short-lived component that Hilt's view-model factory builds for one view model at a time. Each
   * BindsModule puts one view model's provider into the map the factory reads by class, and
   * ViewModelModule contributes the app's own bindings for this scope.
   * ViewModelFactoriesEntryPoint lets the factory read that map from a built instance. Every view
   * model listed here also has its KeyModule in ActivityRetainedC. The key set decides whether the
   * factory treats a class as Hilt-injected, and this map supplies the instance, so a view model
   * must appear in both lists to be created this way.
   */
  @Subcomponent(
      modules = {
          AppointmentListViewModel_HiltModules.BindsModule.class,
          AppointmentViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          CommentViewModel_HiltModules.BindsModule.class,
          CompositionManagerViewModel_HiltModules.BindsModule.class,
          CompositionViewModel_HiltModules.BindsModule.class,
          CupsViewModel_HiltModules.BindsModule.class,
          FederationCommentsViewModel_HiltModules.BindsModule.class,
          FederationInfoViewModel_HiltModules.BindsModule.class,
          CydatraViewModel_HiltModules.BindsModule.class,
          GeneralAccountViewModel_HiltModules.BindsModule.class,
          GroupTableViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IndividualTaskMasterViewModel_HiltModules.BindsModule.class,
          ManagerViewModel_HiltModules.BindsModule.class,
          MatchQualifyListViewModel_HiltModules.BindsModule.class,
          MatchReportMainViewModel_HiltModules.BindsModule.class,
          MatchReportPlayersSpecialViewModel_HiltModules.BindsModule.class,
          MatchReportViewModel_HiltModules.BindsModule.class,
          MatchesListViewModel_HiltModules.BindsModule.class,
          MessageListViewModel_HiltModules.BindsModule.class,
          MessageMasterDetailActivityViewModel_HiltModules.BindsModule.class,
          MessageMasterDetailViewModel_HiltModules.BindsModule.class,
          MessageWriteViewModel_HiltModules.BindsModule.class,
          MyTrainingMatchesViewModel_HiltModules.BindsModule.class,
          NationalCupViewModel_HiltModules.BindsModule.class,
          NewsArticleViewModel_HiltModules.BindsModule.class,
          NewsMasterDetailViewModel_HiltModules.BindsModule.class,
          PlayerAwardViewModel_HiltModules.BindsModule.class,
          PlayerContractViewModel_HiltModules.BindsModule.class,
          PlayerContractsViewModel_HiltModules.BindsModule.class,
          PlayerInfoViewModel_HiltModules.BindsModule.class,
          PlayerMarketViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          PlayoffViewModel_HiltModules.BindsModule.class,
          PressConferenceActivityViewModel_HiltModules.BindsModule.class,
          PressConferenceViewModel_HiltModules.BindsModule.class,
          RosterViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          SchoolViewModel_HiltModules.BindsModule.class,
          SelectTeamViewModel_HiltModules.BindsModule.class,
          ShopViewModel_HiltModules.BindsModule.class,
          SignupViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SponsorHistoryViewModel_HiltModules.BindsModule.class,
          SponsorSigningActivityViewModel_HiltModules.BindsModule.class,
          SponsorSigningViewModel_HiltModules.BindsModule.class,
          StaffInfoViewModel_HiltModules.BindsModule.class,
          StaffListMarketViewModel_HiltModules.BindsModule.class,
          StructureInfoViewModel_HiltModules.BindsModule.class,
          StructureWorksViewModel_HiltModules.BindsModule.class,
          SuperCupViewModel_HiltModules.BindsModule.class,
          TablesPlayerViewModel_HiltModules.BindsModule.class,
          TablesViewModel_HiltModules.BindsModule.class,
          TeamViewModel_HiltModules.BindsModule.class,
          TournamentInfoViewModel_HiltModules.BindsModule.class,
          TournamentViewModel_HiltModules.BindsModule.class,
          TrainingViewModel_HiltModules.BindsModule.class,
          TransferListViewModel_HiltModules.BindsModule.class,
          TransferStatusViewModel_HiltModules.BindsModule.class,
          ViewModelModule.class,
          YouthPlayerSelectionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt uses this builder to create each ViewModelC. The inherited ViewModelComponentBuilder
    // method takes the view model's SavedStateHandle before build, so bindings in this scope can
    // request it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, which makes each view-model component a child of the retained
   * component. It can therefore use objects scoped to that retained lifetime, but nothing bound to
   * a single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes the view-model builder as Hilt's ViewModelComponentBuilder. ActivityC, a sibling
     * under the same retained parent, can see it and hands it to the view-model factory through
     * its creator entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-activity component and a child of ActivityRetainedC. Each *_GeneratedInjector it
   * implements adds the inject method for one activity type; CydatraActivity and MainActivity are
   * not imported, so they resolve from this class's own package. FragmentCBuilderModule and
   * ViewCBuilderModule make fragments and views its children. Through
   * DefaultViewModelFactories.ActivityEntryPoint and the creator entry point, an activity's
   * default ViewModelProvider factory receives the key set and the ViewModelC builder, so it can
   * choose Hilt view models by key and build them.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      CydatraActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      AppointmentActivity_GeneratedInjector,
      AppointmentListActivity_GeneratedInjector,
      SignupActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      CompositionActivity_GeneratedInjector,
      CompositionManagerActivity_GeneratedInjector,
      CupsActivity_GeneratedInjector,
      FederationCommentsActivity_GeneratedInjector,
      FederationInfoActivity_GeneratedInjector,
      ManagerActivity_GeneratedInjector,
      MyTrainingMatchesActivity_GeneratedInjector,
      ScheduleActivity_GeneratedInjector,
      MatchReportActivity_GeneratedInjector,
      MessageMasterDetailActivity_GeneratedInjector,
      MessageWriteActivity_GeneratedInjector,
      PlayerActivity_GeneratedInjector,
      PlayerAwardActivity_GeneratedInjector,
      PlayerContractActivity_GeneratedInjector,
      PlayerContractsActivity_GeneratedInjector,
      TrainingActivity_GeneratedInjector,
      TransferStatusActivity_GeneratedInjector,
      PressConferenceActivity_GeneratedInjector,
      SponsorHistoryActivity_GeneratedInjector,
      SponsorSigningActivity_GeneratedInjector,
      StaffInfoActivity_GeneratedInjector,
      StructureInfoActivity_GeneratedInjector,
      StructureWorksActivity_GeneratedInjector,
      SchoolActivity_GeneratedInjector,
      YouthPlayerSelectionActivity_GeneratedInjector,
      ShopActivity_GeneratedInjector,
      TeamActivity_GeneratedInjector,
      GroupTableActivity_GeneratedInjector,
      NationalCupActivity_GeneratedInjector,
      PlayoffActivity_GeneratedInjector,
      MatchQualifyListActivity_GeneratedInjector,
      TablesActivity_GeneratedInjector,
      TablesPlayerActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent {
    // The activity-component manager uses this builder. The inherited ActivityComponentBuilder
    // method binds the Activity instance before build, which lets bindings in ActivityC and its
    // children inject the current activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so a new ActivityC is built for each activity instance under a
   * parent that persists across configuration changes. Activity-scoped objects are recreated,
   * while retained-scoped objects are shared.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes the activity builder as Hilt's ActivityComponentBuilder. ActivityComponentManager
     * fetches it through the entry point that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Component that lives through the configuration changes of one activity, as a child of
   * SingletonC. Its KeyModule entries together form the set of Hilt view-model keys that the
   * activity's factory checks, so the factory can decide without building a ViewModelC first.
   * ActivityCBuilderModule and ViewModelCBuilderModule make both activities and view models its
   * children, so the two share objects scoped here. The lifecycle module and lifecycle entry point
   * expose the ActivityRetainedLifecycle tied to this scope.
   */
  @Subcomponent(
      modules = {
          AppointmentListViewModel_HiltModules.KeyModule.class,
          AppointmentViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          CommentViewModel_HiltModules.KeyModule.class,
          CompositionManagerViewModel_HiltModules.KeyModule.class,
          CompositionViewModel_HiltModules.KeyModule.class,
          CupsViewModel_HiltModules.KeyModule.class,
          FederationCommentsViewModel_HiltModules.KeyModule.class,
          FederationInfoViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CydatraViewModel_HiltModules.KeyModule.class,
          GeneralAccountViewModel_HiltModules.KeyModule.class,
          GroupTableViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          IndividualTaskMasterViewModel_HiltModules.KeyModule.class,
          ManagerViewModel_HiltModules.KeyModule.class,
          MatchQualifyListViewModel_HiltModules.KeyModule.class,
          MatchReportMainViewModel_HiltModules.KeyModule.class,
          MatchReportPlayersSpecialViewModel_HiltModules.KeyModule.class,
          MatchReportViewModel_HiltModules.KeyModule.class,
          MatchesListViewModel_HiltModules.KeyModule.class,
          MessageListViewModel_HiltModules.KeyModule.class,
          MessageMasterDetailActivityViewModel_HiltModules.KeyModule.class,
          MessageMasterDetailViewModel_HiltModules.KeyModule.class,
          MessageWriteViewModel_HiltModules.KeyModule.class,
          MyTrainingMatchesViewModel_HiltModules.KeyModule.class,
          NationalCupViewModel_HiltModules.KeyModule.class,
          NewsArticleViewModel_HiltModules.KeyModule.class,
          NewsMasterDetailViewModel_HiltModules.KeyModule.class,
          PlayerAwardViewModel_HiltModules.KeyModule.class,
          PlayerContractViewModel_HiltModules.KeyModule.class,
          PlayerContractsViewModel_HiltModules.KeyModule.class,
          PlayerInfoViewModel_HiltModules.KeyModule.class,
          PlayerMarketViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          PlayoffViewModel_HiltModules.KeyModule.class,
          PressConferenceActivityViewModel_HiltModules.KeyModule.class,
          PressConferenceViewModel_HiltModules.KeyModule.class,
          RosterViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          SchoolViewModel_HiltModules.KeyModule.class,
          SelectTeamViewModel_HiltModules.KeyModule.class,
          ShopViewModel_HiltModules.KeyModule.class,
          SignupViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SponsorHistoryViewModel_HiltModules.KeyModule.class,
          SponsorSigningActivityViewModel_HiltModules.KeyModule.class,
          SponsorSigningViewModel_HiltModules.KeyModule.class,
          StaffInfoViewModel_HiltModules.KeyModule.class,
          StaffListMarketViewModel_HiltModules.KeyModule.class,
          StructureInfoViewModel_HiltModules.KeyModule.class,
          StructureWorksViewModel_HiltModules.KeyModule.class,
          SuperCupViewModel_HiltModules.KeyModule.class,
          TablesPlayerViewModel_HiltModules.KeyModule.class,
          TablesViewModel_HiltModules.KeyModule.class,
          TeamViewModel_HiltModules.KeyModule.class,
          TournamentInfoViewModel_HiltModules.KeyModule.class,
          TournamentViewModel_HiltModules.KeyModule.class,
          TrainingViewModel_HiltModules.KeyModule.class,
          TransferListViewModel_HiltModules.KeyModule.class,
          TransferStatusViewModel_HiltModules.KeyModule.class,
          YouthPlayerSelectionViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The retained-component manager obtains this builder through SingletonC's entry point and
    // uses it to create one ActivityRetainedC for each retained activity scope.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so every fragment component is a child of its hosting activity's
   * component and can inject activity-scoped objects and the activity itself.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes the fragment builder as Hilt's FragmentComponentBuilder. FragmentComponentManager
     * fetches it through the entry point on ActivityC, and the builder takes the Fragment instance
     * before build.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views attached directly to an activity get components below it,
   * kept apart from views that belong to a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes the view builder as Hilt's ViewComponentBuilder. ViewComponentManager fetches it
     * through the entry point on ActivityC, and the builder takes the View before build.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Per-fragment component, a child of the hosting activity's ActivityC. Each *_GeneratedInjector
   * adds the inject method for one fragment type; GeneralAccountFragment and RosterFragment are
   * not imported, so they resolve from this class's own package.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the same Hilt view-model factory
   * path as activities. ViewWithFragmentCBuilderModule and its entry point let views created
   * inside a fragment get their own child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      GeneralAccountFragment_GeneratedInjector,
      RosterFragment_GeneratedInjector,
      FederationInfoFragment_GeneratedInjector,
      ScheduleActivity_MatchesListFragment_GeneratedInjector,
      MatchReportMainFragment_GeneratedInjector,
      MatchReportPlayersSpecialFragment_GeneratedInjector,
      MessageListFragment_GeneratedInjector,
      MessageMasterDetailFragment_GeneratedInjector,
      MessageWriteFragment_GeneratedInjector,
      NewsArticleFragment_GeneratedInjector,
      NewsMasterDetailFragment_GeneratedInjector,
      PlayerInfoFragment_GeneratedInjector,
      PlayerMarketFragment_GeneratedInjector,
      TransferListFragment_GeneratedInjector,
      PressConferenceFragment_GeneratedInjector,
      SponsorSigningFragment_GeneratedInjector,
      StaffListMarketFragment_GeneratedInjector,
      SelectTeamFragment_GeneratedInjector,
      TournamentFragment_GeneratedInjector,
      TournamentInfoFragment_GeneratedInjector,
      CalendarFragment_GeneratedInjector,
      SuperCupFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * The fragment-component manager uses this builder to create one FragmentC for each fragment
     * instance.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so a view inside a fragment sees fragment-scoped bindings as well as
   * those of the activity and the levels above it.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the builder as Hilt's ViewWithFragmentComponentBuilder. ViewComponentManager fetches
     * it through the entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views attached to an activity. It declares no modules and implements no injector
   * interfaces, so it offers only bindings inherited from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder for ViewC. ViewCBuilderModule binds it to Hilt's view builder type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for views hosted in a fragment. Like ViewC, it adds no modules or injectors, so
   * everything it offers comes from FragmentC, ActivityC and the levels above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, reached through the binding in
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component for Android services and a direct child of SingletonC. Services therefore see
   * application-wide bindings but nothing from the activity branch, and this component adds no
   * modules or injectors of its own.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder through SingletonC's entry point; it takes the
     * Service instance before build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root rather than of any
   * activity-level component.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes the service builder as Hilt's ServiceComponentBuilder, the type that the entry point
     * on SingletonC returns.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
