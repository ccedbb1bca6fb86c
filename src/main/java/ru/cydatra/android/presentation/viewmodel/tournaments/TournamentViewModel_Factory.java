/*
 * Creates TournamentViewModel for Dagger from a table-by-federation use case, a cup-info use case
 * and a supercups use case, each behind a Provider. The providers are kept from construction and
 * resolved again on every get call, so instance sharing follows the providers' own scopes.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase;
import ru.cydatra.android.domain.usecase.LoadSupercupsUseCase;
import ru.cydatra.android.domain.usecase.LoadTableByFederationUseCase;

public final class TournamentViewModel_Factory implements Factory<TournamentViewModel> {
  /**
   * The field name says loadTable, but the Provider it holds is typed for
   * LoadTableByFederationUseCase.
   */
  private final Provider<LoadTableByFederationUseCase> loadTableUseCaseProvider;

  private final Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider;

  private final Provider<LoadSupercupsUseCase> loadSupercupsUseCaseProvider;

  public TournamentViewModel_Factory(Provider<LoadTableByFederationUseCase> loadTableUseCaseProvider,
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<LoadSupercupsUseCase> loadSupercupsUseCaseProvider) {
    this.loadTableUseCaseProvider = loadTableUseCaseProvider;
    this.loadCupInfoUseCaseProvider = loadCupInfoUseCaseProvider;
    this.loadSupercupsUseCaseProvider = loadSupercupsUseCaseProvider;
  }

  @Override
  public TournamentViewModel get() {
    // The three providers are resolved in the same order as the TournamentViewModel constructor
    // parameters: table, cup info, supercups.
    return newInstance(loadTableUseCaseProvider.get(), loadCupInfoUseCaseProvider.get(), loadSupercupsUseCaseProvider.get());
  }

  /**
   * Static factory that only stores the providers; nothing is resolved until get is called.
   */
  public static TournamentViewModel_Factory create(
      Provider<LoadTableByFederationUseCase> loadTableUseCaseProvider,
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<LoadSupercupsUseCase> loadSupercupsUseCaseProvider) {
    return new TournamentViewModel_Factory(loadTableUseCaseProvider, loadCupInfoUseCaseProvider, loadSupercupsUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready instances, bypassing the providers entirely.
   */
  public static TournamentViewModel newInstance(
      LoadTableByFederationUseCase loadTableByFederationUseCase,
      LoadCupInfoUseCase loadCupInfoUseCase, LoadSupercupsUseCase loadSupercupsUseCase) {
    return new TournamentViewModel(loadTableByFederationUseCase, loadCupInfoUseCase, loadSupercupsUseCase);
  }
}
