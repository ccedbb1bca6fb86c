/*
 * Builds CompositionManagerViewModel for Dagger. The constructor stores a LoadTeamUseCase
 * provider, and each get() pulls a use case from it and passes it to newInstance, which calls the
 * view model constructor directly.
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadTeamUseCase;

public final class CompositionManagerViewModel_Factory implements Factory<CompositionManagerViewModel> {
  private final Provider<LoadTeamUseCase> loadTeamUseCaseProvider;

  public CompositionManagerViewModel_Factory(Provider<LoadTeamUseCase> loadTeamUseCaseProvider) {
    this.loadTeamUseCaseProvider = loadTeamUseCaseProvider;
  }

  @Override
  public CompositionManagerViewModel get() {
    // A new view model is built on every call and nothing is cached here, so any sharing of the
    // use case depends on how its provider is bound.
    return newInstance(loadTeamUseCaseProvider.get());
  }

  public static CompositionManagerViewModel_Factory create(
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider) {
    return new CompositionManagerViewModel_Factory(loadTeamUseCaseProvider);
  }

  public static CompositionManagerViewModel newInstance(LoadTeamUseCase loadTeamUseCase) {
    return new CompositionManagerViewModel(loadTeamUseCase);
  }
}
