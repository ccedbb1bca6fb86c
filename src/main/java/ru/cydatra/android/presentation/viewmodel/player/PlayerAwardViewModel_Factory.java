/*
 * Builds PlayerAwardViewModel for Dagger: get asks the stored provider for a
 * GivePlayerAwardUseCase and passes it through newInstance to the constructor, giving a new view
 * model on every call.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.GivePlayerAwardUseCase;

public final class PlayerAwardViewModel_Factory implements Factory<PlayerAwardViewModel> {
  /**
   * Held as a Provider so resolution waits for get. The constructor accepts a null provider
   * without complaint, and the failure then appears in get.
   */
  private final Provider<GivePlayerAwardUseCase> givePlayerAwardUseCaseProvider;

  public PlayerAwardViewModel_Factory(
      Provider<GivePlayerAwardUseCase> givePlayerAwardUseCaseProvider) {
    this.givePlayerAwardUseCaseProvider = givePlayerAwardUseCaseProvider;
  }

  @Override
  public PlayerAwardViewModel get() {
    return newInstance(givePlayerAwardUseCaseProvider.get());
  }

  public static PlayerAwardViewModel_Factory create(
      Provider<GivePlayerAwardUseCase> givePlayerAwardUseCaseProvider) {
    return new PlayerAwardViewModel_Factory(givePlayerAwardUseCaseProvider);
  }

  public static PlayerAwardViewModel newInstance(
      GivePlayerAwardUseCase givePlayerAwardUseCase) {
    return new PlayerAwardViewModel(givePlayerAwardUseCase);
  }
}
