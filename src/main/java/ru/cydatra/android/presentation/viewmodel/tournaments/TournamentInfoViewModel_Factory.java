/*
 * Builds TournamentInfoViewModel objects for Dagger from three use cases, each pulled from its own
 * Provider. The providers are stored when the factory is made, through the constructor or create.
 * Each get call asks all three providers again and passes the results to newInstance. Whether two
 * view models share a use case therefore depends only on how those providers are scoped.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadGroupTableUseCase;
import ru.cydatra.android.domain.usecase.LoadMatchQualifyUseCase;
import ru.cydatra.android.domain.usecase.LoadTournamentAllInfoUseCase;

public final class TournamentInfoViewModel_Factory implements Factory<TournamentInfoViewModel> {
  /**
   * The field holds a Provider, not a resolved use case, so each get call resolves the dependency
   * at the moment it builds the view model.
   */
  private final Provider<LoadMatchQualifyUseCase> loadMatchQualifyUseCaseProvider;

  private final Provider<LoadTournamentAllInfoUseCase> loadTournamentAllInfoUseCaseProvider;

  private final Provider<LoadGroupTableUseCase> loadGroupTableUseCaseProvider;

  public TournamentInfoViewModel_Factory(
      Provider<LoadMatchQualifyUseCase> loadMatchQualifyUseCaseProvider,
      Provider<LoadTournamentAllInfoUseCase> loadTournamentAllInfoUseCaseProvider,
      Provider<LoadGroupTableUseCase> loadGroupTableUseCaseProvider) {
    this.loadMatchQualifyUseCaseProvider = loadMatchQualifyUseCaseProvider;
    this.loadTournamentAllInfoUseCaseProvider = loadTournamentAllInfoUseCaseProvider;
    this.loadGroupTableUseCaseProvider = loadGroupTableUseCaseProvider;
  }

  @Override
  public TournamentInfoViewModel get() {
    // The providers are asked in argument order: match-qualify, then all-info, then group-table.
    // That order must match the parameter order of the TournamentInfoViewModel constructor.
    return newInstance(loadMatchQualifyUseCaseProvider.get(), loadTournamentAllInfoUseCaseProvider.get(), loadGroupTableUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the three providers; calling it does not resolve any of them
   * yet.
   */
  public static TournamentInfoViewModel_Factory create(
      Provider<LoadMatchQualifyUseCase> loadMatchQualifyUseCaseProvider,
      Provider<LoadTournamentAllInfoUseCase> loadTournamentAllInfoUseCaseProvider,
      Provider<LoadGroupTableUseCase> loadGroupTableUseCaseProvider) {
    return new TournamentInfoViewModel_Factory(loadMatchQualifyUseCaseProvider, loadTournamentAllInfoUseCaseProvider, loadGroupTableUseCaseProvider);
  }

  /**
   * Builds the view model directly from instances already in hand, with no Provider involved, for
   * callers that have resolved the use cases themselves.
   */
  public static TournamentInfoViewModel newInstance(
      LoadMatchQualifyUseCase loadMatchQualifyUseCase,
      LoadTournamentAllInfoUseCase loadTournamentAllInfoUseCase,
      LoadGroupTableUseCase loadGroupTableUseCase) {
    return new TournamentInfoViewModel(loadMatchQualifyUseCase, loadTournamentAllInfoUseCase, loadGroupTableUseCase);
  }
}
