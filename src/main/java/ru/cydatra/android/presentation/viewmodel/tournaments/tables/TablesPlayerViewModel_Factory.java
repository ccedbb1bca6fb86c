/*
 * Builds TablesPlayerViewModel instances for dependency injection. The factory holds a provider
 * for LoadPlayerUseCase, and each get() takes a use case from that provider and passes it to the
 * view model constructor through newInstance.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadPlayerUseCase;

public final class TablesPlayerViewModel_Factory implements Factory<TablesPlayerViewModel> {
  private final Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider;

  public TablesPlayerViewModel_Factory(Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider) {
    this.loadPlayerUseCaseProvider = loadPlayerUseCaseProvider;
  }

  @Override
  public TablesPlayerViewModel get() {
    // Every call creates a new view model. Whether the use case inside it is shared depends on how
    // the provider's binding is scoped.
    return newInstance(loadPlayerUseCaseProvider.get());
  }

  public static TablesPlayerViewModel_Factory create(
      Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider) {
    return new TablesPlayerViewModel_Factory(loadPlayerUseCaseProvider);
  }

  public static TablesPlayerViewModel newInstance(LoadPlayerUseCase lpuc) {
    return new TablesPlayerViewModel(lpuc);
  }
}
