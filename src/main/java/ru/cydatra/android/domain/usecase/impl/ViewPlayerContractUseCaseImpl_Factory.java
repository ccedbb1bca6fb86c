/*
 * Builds ViewPlayerContractUseCaseImpl objects by resolving a PlayerRepository and an
 * AppDispatchers from two providers. get and newInstance share the construction path, so both
 * yield a use case built through the same constructor call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class ViewPlayerContractUseCaseImpl_Factory implements Factory<ViewPlayerContractUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ViewPlayerContractUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves the player repository and then the dispatchers and returns a new
   * ViewPlayerContractUseCaseImpl, never a cached one.
   */
  @Override
  public ViewPlayerContractUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same providers in the same order.
   */
  public static ViewPlayerContractUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ViewPlayerContractUseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Constructs the use case straight from supplied values, for callers that already have them.
   */
  public static ViewPlayerContractUseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new ViewPlayerContractUseCaseImpl(playerRepository, dispatchers);
  }
}
