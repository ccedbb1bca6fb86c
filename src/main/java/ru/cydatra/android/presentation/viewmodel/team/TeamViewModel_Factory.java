/*
 * Builds TeamViewModel instances for Dagger from eight use-case Providers. They cover staff,
 * player trainings, sponsor history, the team's table, cup info, structures, the team itself and
 * an update of all team players. The constructor and create() only store the Providers. Each get()
 * asks all eight for an instance and passes them, in field order, to newInstance, which calls the
 * TeamViewModel constructor. Nothing is fetched before get(), so each build requests every use
 * case once.
 */
package ru.cydatra.android.presentation.viewmodel.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase;
import ru.cydatra.android.domain.usecase.LoadPlayerTrainingsUseCase;
import ru.cydatra.android.domain.usecase.LoadSponsorHistoryUseCase;
import ru.cydatra.android.domain.usecase.LoadStaffListUseCase;
import ru.cydatra.android.domain.usecase.LoadStructuresUseCase;
import ru.cydatra.android.domain.usecase.LoadTableByTeamUseCase;
import ru.cydatra.android.domain.usecase.LoadTeamUseCase;
import ru.cydatra.android.domain.usecase.UpdateAllTeamPlayersUseCase;

public final class TeamViewModel_Factory implements Factory<TeamViewModel> {
  private final Provider<LoadStaffListUseCase> loadStaffListUseCaseProvider;

  private final Provider<LoadPlayerTrainingsUseCase> loadPlayerTrainingsUseCaseProvider;

  private final Provider<LoadSponsorHistoryUseCase> loadSponsorHistoryUseCaseProvider;

  /**
   * Supplies LoadTableByTeamUseCase despite the shorter field name. newInstance receives it as
   * loadTableByTeamUseCase, fourth in the argument list.
   */
  private final Provider<LoadTableByTeamUseCase> loadTableUseCaseProvider;

  private final Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider;

  private final Provider<LoadStructuresUseCase> loadStructuresUseCaseProvider;

  private final Provider<LoadTeamUseCase> loadTeamUseCaseProvider;

  private final Provider<UpdateAllTeamPlayersUseCase> updateAllTeamPlayersUseCaseProvider;

  /**
   * Stores each Provider without calling it. The eight parameters follow the same order as the
   * fields, create() and newInstance, so adding a dependency means editing all four lists
   * together.
   */
  public TeamViewModel_Factory(Provider<LoadStaffListUseCase> loadStaffListUseCaseProvider,
      Provider<LoadPlayerTrainingsUseCase> loadPlayerTrainingsUseCaseProvider,
      Provider<LoadSponsorHistoryUseCase> loadSponsorHistoryUseCaseProvider,
      Provider<LoadTableByTeamUseCase> loadTableUseCaseProvider,
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<LoadStructuresUseCase> loadStructuresUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider,
      Provider<UpdateAllTeamPlayersUseCase> updateAllTeamPlayersUseCaseProvider) {
    this.loadStaffListUseCaseProvider = loadStaffListUseCaseProvider;
    this.loadPlayerTrainingsUseCaseProvider = loadPlayerTrainingsUseCaseProvider;
    this.loadSponsorHistoryUseCaseProvider = loadSponsorHistoryUseCaseProvider;
    this.loadTableUseCaseProvider = loadTableUseCaseProvider;
    this.loadCupInfoUseCaseProvider = loadCupInfoUseCaseProvider;
    this.loadStructuresUseCaseProvider = loadStructuresUseCaseProvider;
    this.loadTeamUseCaseProvider = loadTeamUseCaseProvider;
    this.updateAllTeamPlayersUseCaseProvider = updateAllTeamPlayersUseCaseProvider;
  }

  @Override
  public TeamViewModel get() {
    // Calls every Provider exactly once per build, in constructor order. All eight types differ,
    // so a misordered argument is a compile error rather than a wrong use case reaching the view
    // model.
    return newInstance(loadStaffListUseCaseProvider.get(), loadPlayerTrainingsUseCaseProvider.get(), loadSponsorHistoryUseCaseProvider.get(), loadTableUseCaseProvider.get(), loadCupInfoUseCaseProvider.get(), loadStructuresUseCaseProvider.get(), loadTeamUseCaseProvider.get(), updateAllTeamPlayersUseCaseProvider.get());
  }

  /**
   * Static construction path for binding code. Each call returns a new factory around the given
   * Providers, unlike the key factories, which reuse one shared instance.
   */
  public static TeamViewModel_Factory create(
      Provider<LoadStaffListUseCase> loadStaffListUseCaseProvider,
      Provider<LoadPlayerTrainingsUseCase> loadPlayerTrainingsUseCaseProvider,
      Provider<LoadSponsorHistoryUseCase> loadSponsorHistoryUseCaseProvider,
      Provider<LoadTableByTeamUseCase> loadTableUseCaseProvider,
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<LoadStructuresUseCase> loadStructuresUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider,
      Provider<UpdateAllTeamPlayersUseCase> updateAllTeamPlayersUseCaseProvider) {
    return new TeamViewModel_Factory(loadStaffListUseCaseProvider, loadPlayerTrainingsUseCaseProvider, loadSponsorHistoryUseCaseProvider, loadTableUseCaseProvider, loadCupInfoUseCaseProvider, loadStructuresUseCaseProvider, loadTeamUseCaseProvider, updateAllTeamPlayersUseCaseProvider);
  }

  /**
   * The one place that maps the eight use cases onto the TeamViewModel constructor. It is used by
   * get() and by callers that already hold the instances.
   */
  public static TeamViewModel newInstance(LoadStaffListUseCase loadStaffListUseCase,
      LoadPlayerTrainingsUseCase loadPlayerTrainingsUseCase,
      LoadSponsorHistoryUseCase loadSponsorHistoryUseCase,
      LoadTableByTeamUseCase loadTableByTeamUseCase, LoadCupInfoUseCase loadCupInfoUseCase,
      LoadStructuresUseCase loadStructuresUseCase, LoadTeamUseCase loadTeamUseCase,
      UpdateAllTeamPlayersUseCase updateAllTeamPlayersUseCase) {
    return new TeamViewModel(loadStaffListUseCase, loadPlayerTrainingsUseCase, loadSponsorHistoryUseCase, loadTableByTeamUseCase, loadCupInfoUseCase, loadStructuresUseCase, loadTeamUseCase, updateAllTeamPlayersUseCase);
  }
}
