/*
 * Builds UpdatePlayerTrainingsUseCaseImpl objects from a PlayerRepository provider and an
 * AppDispatchers provider. get resolves both and hands them to newInstance, the only place the use
 * case constructor is called. The same pair of dependency types also feeds the contract-signing
 * and contract-viewing factories.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class UpdatePlayerTrainingsUseCaseImpl_Factory implements Factory<UpdatePlayerTrainingsUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdatePlayerTrainingsUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Consults playerRepositoryProvider and then dispatchersProvider on each call and returns a new
   * use case every time, with no caching in this class.
   */
  @Override
  public UpdatePlayerTrainingsUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static UpdatePlayerTrainingsUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdatePlayerTrainingsUseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Takes resolved dependencies directly, for callers that do not go through providers.
   */
  public static UpdatePlayerTrainingsUseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new UpdatePlayerTrainingsUseCaseImpl(playerRepository, dispatchers);
  }
}
