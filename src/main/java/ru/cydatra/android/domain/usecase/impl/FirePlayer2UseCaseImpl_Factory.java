/*
 * Dagger factory that turns a PlayerRepository provider and an AppDispatchers provider into
 * FirePlayer2UseCaseImpl instances. get() resolves the repository first, then the dispatchers, and
 * passes both to newInstance, which invokes the two-argument constructor. No result is kept
 * between calls.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class FirePlayer2UseCaseImpl_Factory implements Factory<FirePlayer2UseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FirePlayer2UseCaseImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FirePlayer2UseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get(), so neither provider is queried at
   * wiring time.
   */
  public static FirePlayer2UseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FirePlayer2UseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  public static FirePlayer2UseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new FirePlayer2UseCaseImpl(playerRepository, dispatchers);
  }
}
