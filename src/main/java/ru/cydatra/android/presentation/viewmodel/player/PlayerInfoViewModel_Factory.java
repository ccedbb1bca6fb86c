/*
 * Builds PlayerInfoViewModel for Dagger: each get asks the stored provider for a
 * LoadPlayerTransferInfoUseCase, and newInstance passes it to the constructor, so every call
 * returns a new view model.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadPlayerTransferInfoUseCase;

public final class PlayerInfoViewModel_Factory implements Factory<PlayerInfoViewModel> {
  /**
   * The only dependency, kept as a Provider so it is resolved on each get call rather than when
   * the factory is made.
   */
  private final Provider<LoadPlayerTransferInfoUseCase> loadPlayerTransferInfoUseCaseProvider;

  public PlayerInfoViewModel_Factory(
      Provider<LoadPlayerTransferInfoUseCase> loadPlayerTransferInfoUseCaseProvider) {
    this.loadPlayerTransferInfoUseCaseProvider = loadPlayerTransferInfoUseCaseProvider;
  }

  @Override
  public PlayerInfoViewModel get() {
    return newInstance(loadPlayerTransferInfoUseCaseProvider.get());
  }

  public static PlayerInfoViewModel_Factory create(
      Provider<LoadPlayerTransferInfoUseCase> loadPlayerTransferInfoUseCaseProvider) {
    return new PlayerInfoViewModel_Factory(loadPlayerTransferInfoUseCaseProvider);
  }

  public static PlayerInfoViewModel newInstance(
      LoadPlayerTransferInfoUseCase loadPlayerTransferInfoUseCase) {
    return new PlayerInfoViewModel(loadPlayerTransferInfoUseCase);
  }
}
