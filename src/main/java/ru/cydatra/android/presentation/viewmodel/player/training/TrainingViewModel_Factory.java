/*
 * Builds TrainingViewModel objects for Dagger from a provider of UpdatePlayerTrainingsUseCase.
 * get() resolves the use case at call time and hands it to newInstance, which calls the
 * constructor. create() only stores the provider.
 */
package ru.cydatra.android.presentation.viewmodel.player.training;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.UpdatePlayerTrainingsUseCase;

public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  /**
   * The provider is held rather than resolved in the constructor, so the use case is looked up
   * only when get() runs.
   */
  private final Provider<UpdatePlayerTrainingsUseCase> updatePlayerTrainingsUseCaseProvider;

  public TrainingViewModel_Factory(
      Provider<UpdatePlayerTrainingsUseCase> updatePlayerTrainingsUseCaseProvider) {
    this.updatePlayerTrainingsUseCaseProvider = updatePlayerTrainingsUseCaseProvider;
  }

  @Override
  public TrainingViewModel get() {
    // Each call constructs a new TrainingViewModel, and the factory itself caches nothing between
    // calls.
    return newInstance(updatePlayerTrainingsUseCaseProvider.get());
  }

  public static TrainingViewModel_Factory create(
      Provider<UpdatePlayerTrainingsUseCase> updatePlayerTrainingsUseCaseProvider) {
    return new TrainingViewModel_Factory(updatePlayerTrainingsUseCaseProvider);
  }

  public static TrainingViewModel newInstance(
      UpdatePlayerTrainingsUseCase updatePlayerTrainingsUseCase) {
    return new TrainingViewModel(updatePlayerTrainingsUseCase);
  }
}
