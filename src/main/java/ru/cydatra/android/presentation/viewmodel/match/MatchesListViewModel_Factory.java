/*
 * Builds MatchesListViewModel objects from four providers: the games, composition request and
 * match report use cases plus the SessionData model. Each get() call resolves all four providers
 * and passes their values to newInstance(), which invokes the view model constructor. create() is
 * the static way to wrap a set of providers. This class's constructor, create(), get() and
 * newInstance() share the constructor's parameter order and must change together.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadCompositionRequestUseCase;
import ru.cydatra.android.domain.usecase.LoadGamesUseCase;
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.model.SessionData;

public final class MatchesListViewModel_Factory implements Factory<MatchesListViewModel> {
  private final Provider<LoadGamesUseCase> loadGamesUseCaseProvider;

  private final Provider<LoadCompositionRequestUseCase> loadCompositionRequestUseCaseProvider;

  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  /**
   * Unlike the other three fields, this one supplies a model object rather than a use case.
   * Whatever it returns at get() time is what the new view model receives.
   */
  private final Provider<SessionData> sessionDataProvider;

  public MatchesListViewModel_Factory(Provider<LoadGamesUseCase> loadGamesUseCaseProvider,
      Provider<LoadCompositionRequestUseCase> loadCompositionRequestUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.loadGamesUseCaseProvider = loadGamesUseCaseProvider;
    this.loadCompositionRequestUseCaseProvider = loadCompositionRequestUseCaseProvider;
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public MatchesListViewModel get() {
    // No caching happens here: a second get() asks every provider again and returns a separate
    // view model.
    return newInstance(loadGamesUseCaseProvider.get(), loadCompositionRequestUseCaseProvider.get(), loadMatchReportUseCaseProvider.get(), sessionDataProvider.get());
  }

  public static MatchesListViewModel_Factory create(
      Provider<LoadGamesUseCase> loadGamesUseCaseProvider,
      Provider<LoadCompositionRequestUseCase> loadCompositionRequestUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new MatchesListViewModel_Factory(loadGamesUseCaseProvider, loadCompositionRequestUseCaseProvider, loadMatchReportUseCaseProvider, sessionDataProvider);
  }

  public static MatchesListViewModel newInstance(LoadGamesUseCase loadGamesUseCase,
      LoadCompositionRequestUseCase loadCompositionRequestUseCase,
      LoadMatchReportUseCase loadMatchReportUseCase, SessionData sessionData) {
    return new MatchesListViewModel(loadGamesUseCase, loadCompositionRequestUseCase, loadMatchReportUseCase, sessionData);
  }
}
