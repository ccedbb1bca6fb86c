/*
 * Builds MatchReportPlayersSpecialViewModel for Dagger from two providers, one for the player use
 * case and one for the team use case. get() reads both providers and passes the results to
 * newInstance, which calls the constructor with the arguments in that same order. create() wraps
 * the two providers in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadPlayerUseCase;
import ru.cydatra.android.domain.usecase.LoadTeamUseCase;

public final class MatchReportPlayersSpecialViewModel_Factory implements Factory<MatchReportPlayersSpecialViewModel> {
  private final Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider;

  private final Provider<LoadTeamUseCase> loadTeamUseCaseProvider;

  public MatchReportPlayersSpecialViewModel_Factory(
      Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider) {
    this.loadPlayerUseCaseProvider = loadPlayerUseCaseProvider;
    this.loadTeamUseCaseProvider = loadTeamUseCaseProvider;
  }

  @Override
  public MatchReportPlayersSpecialViewModel get() {
    // The providers are read left to right, player first and then team, and this happens again for
    // every view model requested, so each call constructs a new instance.
    return newInstance(loadPlayerUseCaseProvider.get(), loadTeamUseCaseProvider.get());
  }

  public static MatchReportPlayersSpecialViewModel_Factory create(
      Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider) {
    return new MatchReportPlayersSpecialViewModel_Factory(loadPlayerUseCaseProvider, loadTeamUseCaseProvider);
  }

  /**
   * Takes the use cases directly and skips the providers; its parameter order mirrors the view
   * model constructor, so both must change together.
   */
  public static MatchReportPlayersSpecialViewModel newInstance(
      LoadPlayerUseCase loadPlayerUseCase, LoadTeamUseCase loadTeamUseCase) {
    return new MatchReportPlayersSpecialViewModel(loadPlayerUseCase, loadTeamUseCase);
  }
}
