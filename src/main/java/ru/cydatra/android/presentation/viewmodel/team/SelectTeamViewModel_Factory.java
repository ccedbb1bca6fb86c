/*
 * Builds SelectTeamViewModel instances for Dagger from four Providers: a TeamRepository, a
 * TeamListModelParser and two use cases. The constructor and create() only store the Providers.
 * Each get() asks every Provider for an instance and passes the four results, in order, to
 * newInstance, which calls the view model constructor.
 */
package ru.cydatra.android.presentation.viewmodel.team;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.modelparser.TeamListModelParser;
import ru.cydatra.android.domain.repository.TeamRepository;
import ru.cydatra.android.domain.usecase.LoadFreeTeamsUseCase;
import ru.cydatra.android.domain.usecase.TakeTeamUseCase;

public final class SelectTeamViewModel_Factory implements Factory<SelectTeamViewModel> {
  /**
   * Unlike the other Providers, this one supplies a repository rather than a use case. The view
   * model therefore receives the repository directly, alongside its use cases.
   */
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<TeamListModelParser> teamListModelParserProvider;

  private final Provider<TakeTeamUseCase> takeTeamUseCaseProvider;

  private final Provider<LoadFreeTeamsUseCase> loadFreeTeamsUseCaseProvider;

  public SelectTeamViewModel_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<TeamListModelParser> teamListModelParserProvider,
      Provider<TakeTeamUseCase> takeTeamUseCaseProvider,
      Provider<LoadFreeTeamsUseCase> loadFreeTeamsUseCaseProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.teamListModelParserProvider = teamListModelParserProvider;
    this.takeTeamUseCaseProvider = takeTeamUseCaseProvider;
    this.loadFreeTeamsUseCaseProvider = loadFreeTeamsUseCaseProvider;
  }

  @Override
  public SelectTeamViewModel get() {
    // Providers are called left to right in constructor order. None is touched before this call,
    // so any failing binding shows up here.
    return newInstance(teamRepositoryProvider.get(), teamListModelParserProvider.get(), takeTeamUseCaseProvider.get(), loadFreeTeamsUseCaseProvider.get());
  }

  public static SelectTeamViewModel_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TeamListModelParser> teamListModelParserProvider,
      Provider<TakeTeamUseCase> takeTeamUseCaseProvider,
      Provider<LoadFreeTeamsUseCase> loadFreeTeamsUseCaseProvider) {
    return new SelectTeamViewModel_Factory(teamRepositoryProvider, teamListModelParserProvider, takeTeamUseCaseProvider, loadFreeTeamsUseCaseProvider);
  }

  /**
   * Used by get() and by direct callers, so this is the one place that maps the four dependencies
   * onto the constructor.
   */
  public static SelectTeamViewModel newInstance(TeamRepository teamRepository,
      TeamListModelParser teamListModelParser, TakeTeamUseCase takeTeamUseCase,
      LoadFreeTeamsUseCase loadFreeTeamsUseCase) {
    return new SelectTeamViewModel(teamRepository, teamListModelParser, takeTeamUseCase, loadFreeTeamsUseCase);
  }
}
