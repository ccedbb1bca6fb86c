/*
 * Builds SchoolViewModel instances for Dagger from three use-case Providers. The constructor and
 * create() only store the Providers. Each get() asks every Provider for an instance and passes the
 * three results to newInstance, which calls the view model constructor. No use case is requested
 * until get() runs, so a failing binding shows up at that point and not when the factory is made.
 */
package ru.cydatra.android.presentation.viewmodel.structure.school;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.AddYouthPlayerUseCase;
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase;
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase;

public final class SchoolViewModel_Factory implements Factory<SchoolViewModel> {
  private final Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider;

  private final Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider;

  private final Provider<AddYouthPlayerUseCase> addYouthPlayerUseCaseProvider;

  public SchoolViewModel_Factory(
      Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider,
      Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider,
      Provider<AddYouthPlayerUseCase> addYouthPlayerUseCaseProvider) {
    this.loadYouthPlayersUseCaseProvider = loadYouthPlayersUseCaseProvider;
    this.loadYouthPlayerSelectionsUseCaseProvider = loadYouthPlayerSelectionsUseCaseProvider;
    this.addYouthPlayerUseCaseProvider = addYouthPlayerUseCaseProvider;
  }

  @Override
  public SchoolViewModel get() {
    // The Providers are asked in constructor order: players, selections, add. Whether each returns
    // a new or a shared object depends on how that use case is bound, not on this call.
    return newInstance(loadYouthPlayersUseCaseProvider.get(), loadYouthPlayerSelectionsUseCaseProvider.get(), addYouthPlayerUseCaseProvider.get());
  }

  public static SchoolViewModel_Factory create(
      Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider,
      Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider,
      Provider<AddYouthPlayerUseCase> addYouthPlayerUseCaseProvider) {
    return new SchoolViewModel_Factory(loadYouthPlayersUseCaseProvider, loadYouthPlayerSelectionsUseCaseProvider, addYouthPlayerUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the three use cases. get() also goes through it, so
   * both paths build the view model the same way.
   */
  public static SchoolViewModel newInstance(LoadYouthPlayersUseCase loadYouthPlayersUseCase,
      LoadYouthPlayerSelectionsUseCase loadYouthPlayerSelectionsUseCase,
      AddYouthPlayerUseCase addYouthPlayerUseCase) {
    return new SchoolViewModel(loadYouthPlayersUseCase, loadYouthPlayerSelectionsUseCase, addYouthPlayerUseCase);
  }
}
