/*
 * Each get() asks the stored provider for a LoadMessagesUseCase and hands it to newInstance, which
 * calls the CydatraViewModel constructor. create() is a static way to build the factory.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMessagesUseCase;

/**
 * Builds a CydatraViewModel from one provider of the messages use case.
 */
public final class CydatraViewModel_Factory implements Factory<CydatraViewModel> {
  private final Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider;

  public CydatraViewModel_Factory(Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider) {
    this.loadMessagesUseCaseProvider = loadMessagesUseCaseProvider;
  }

  @Override
  public CydatraViewModel get() {
    // No instance is cached, so every call yields a distinct view model.
    return newInstance(loadMessagesUseCaseProvider.get());
  }

  public static CydatraViewModel_Factory create(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider) {
    return new CydatraViewModel_Factory(loadMessagesUseCaseProvider);
  }

  /**
   * Usable without providers when a use case is already in hand.
   */
  public static CydatraViewModel newInstance(LoadMessagesUseCase loadMessagesUseCase) {
    return new CydatraViewModel(loadMessagesUseCase);
  }
}
