/*
 * Builds PlayerViewModel objects for Dagger from a provider of LoadPlayerUseCase. get() resolves
 * the use case and passes it to newInstance, which runs the constructor. create() only wraps the
 * provider and builds nothing yet.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadPlayerUseCase;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider;

  public PlayerViewModel_Factory(Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider) {
    this.loadPlayerUseCaseProvider = loadPlayerUseCaseProvider;
  }

  @Override
  public PlayerViewModel get() {
    // The use case is fetched when get() is called, not when the factory is made. Each call
    // constructs a new view model.
    return newInstance(loadPlayerUseCaseProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider) {
    return new PlayerViewModel_Factory(loadPlayerUseCaseProvider);
  }

  public static PlayerViewModel newInstance(LoadPlayerUseCase loadPlayerUseCase) {
    return new PlayerViewModel(loadPlayerUseCase);
  }
}
