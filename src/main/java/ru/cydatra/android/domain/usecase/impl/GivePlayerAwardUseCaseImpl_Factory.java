/*
 * Supplies GivePlayerAwardUseCaseImpl to Dagger by combining a PlayerRepository with
 * AppDispatchers. The constructor and create() just capture the providers, and get() resolves them
 * and delegates to newInstance. A change to the use case's constructor parameters therefore needs
 * matching changes in the fields, both static methods and get().
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class GivePlayerAwardUseCaseImpl_Factory implements Factory<GivePlayerAwardUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public GivePlayerAwardUseCaseImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GivePlayerAwardUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static GivePlayerAwardUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new GivePlayerAwardUseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Calls the constructor directly with resolved values; no provider is involved.
   */
  public static GivePlayerAwardUseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new GivePlayerAwardUseCaseImpl(playerRepository, dispatchers);
  }
}
