/*
 * Supplies SignPlayerContractUseCaseImpl instances by combining a PlayerRepository and an
 * AppDispatchers drawn from two providers. create and the constructor only keep the providers,
 * while get resolves them and delegates to newInstance, the single site that calls the use case
 * constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class SignPlayerContractUseCaseImpl_Factory implements Factory<SignPlayerContractUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SignPlayerContractUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Both providers are consulted again on each call, playerRepositoryProvider first, and the
   * method never returns the same use case object twice.
   */
  @Override
  public SignPlayerContractUseCaseImpl get() {
    return newInstance(playerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SignPlayerContractUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SignPlayerContractUseCaseImpl_Factory(playerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Takes the dependencies directly, so tests or other factories can construct the use case with
   * values they choose.
   */
  public static SignPlayerContractUseCaseImpl newInstance(PlayerRepository playerRepository,
      AppDispatchers dispatchers) {
    return new SignPlayerContractUseCaseImpl(playerRepository, dispatchers);
  }
}
