/*
 * Builds FirePlayerUseCaseImpl for Dagger from a PlayerRepository and AppDispatchers. It takes the
 * same dependency pair as FirePlayer2UseCaseImpl_Factory but targets a different class. Each get()
 * fetches both dependencies anew and constructs one fresh use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class FirePlayerUseCaseImpl_Factory implements Factory<FirePlayerUseCaseImpl> {
  /**
   * Read on every get(). If its get() throws, the exception leaves this factory's get() before the
   * dispatchers provider is asked.
   */
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public FirePlayerUseCaseImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FirePlayerUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static FirePlayerUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new FirePlayerUseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  public static FirePlayerUseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new FirePlayerUseCaseImpl(playerRepository, dispatchers);
  }
}
