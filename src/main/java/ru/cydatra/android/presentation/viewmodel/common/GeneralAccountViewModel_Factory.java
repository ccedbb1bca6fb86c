/*
 * Each get() takes a LoadMessagesUseCase from the stored provider and passes it to newInstance,
 * which runs the GeneralAccountViewModel constructor. create() wraps the constructor as a static
 * call.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMessagesUseCase;

/**
 * Builds a GeneralAccountViewModel from one messages use case provider. This is the same
 * dependency that CydatraViewModel takes.
 */
public final class GeneralAccountViewModel_Factory implements Factory<GeneralAccountViewModel> {
  private final Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider;

  public GeneralAccountViewModel_Factory(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider) {
    this.loadMessagesUseCaseProvider = loadMessagesUseCaseProvider;
  }

  @Override
  public GeneralAccountViewModel get() {
    // Resolves the provider again on every call and builds a fresh view model, caching nothing.
    return newInstance(loadMessagesUseCaseProvider.get());
  }

  public static GeneralAccountViewModel_Factory create(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider) {
    return new GeneralAccountViewModel_Factory(loadMessagesUseCaseProvider);
  }

  /**
   * Lets a caller with a ready use case skip providers entirely.
   */
  public static GeneralAccountViewModel newInstance(LoadMessagesUseCase loadMessagesUseCase) {
    return new GeneralAccountViewModel(loadMessagesUseCase);
  }
}
