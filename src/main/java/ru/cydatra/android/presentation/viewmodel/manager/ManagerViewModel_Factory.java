/*
 * Builds ManagerViewModel objects from a single LoadManagerUseCase provider. get() asks the
 * provider for a use case on each call and passes it to newInstance(), which runs the view model
 * constructor, while create() wraps a provider in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadManagerUseCase;

public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  private final Provider<LoadManagerUseCase> loadManagerUseCaseProvider;

  public ManagerViewModel_Factory(Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    this.loadManagerUseCaseProvider = loadManagerUseCaseProvider;
  }

  @Override
  public ManagerViewModel get() {
    return newInstance(loadManagerUseCaseProvider.get());
  }

  public static ManagerViewModel_Factory create(
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    return new ManagerViewModel_Factory(loadManagerUseCaseProvider);
  }

  public static ManagerViewModel newInstance(LoadManagerUseCase loadManagerUseCase) {
    return new ManagerViewModel(loadManagerUseCase);
  }
}
