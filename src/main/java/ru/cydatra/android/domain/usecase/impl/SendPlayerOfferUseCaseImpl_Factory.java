/*
 * Builds SendPlayerOfferUseCaseImpl instances from providers of a player repository and
 * dispatchers. get() resolves both providers afresh on each call and forwards them to newInstance,
 * so no resolved repository or dispatchers are cached in the factory.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class SendPlayerOfferUseCaseImpl_Factory implements Factory<SendPlayerOfferUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SendPlayerOfferUseCaseImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SendPlayerOfferUseCaseImpl get() {
    // The player repository provider is called before the dispatchers provider.
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SendPlayerOfferUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendPlayerOfferUseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Constructs the use case from already resolved dependencies; get() goes through here after
   * resolving its providers.
   */
  public static SendPlayerOfferUseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new SendPlayerOfferUseCaseImpl(playerRepository, dispatchers);
  }
}
