/*
 * Builds LoadTournamentAllInfoUseCaseImpl instances from two providers, a tournament repository
 * and dispatchers. The providers are stored unresolved. get() resolves both on each call and hands
 * them to newInstance, so repeated get() calls construct separate use case objects.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.TournamentRepository;

public final class LoadTournamentAllInfoUseCaseImpl_Factory implements Factory<LoadTournamentAllInfoUseCaseImpl> {
  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadTournamentAllInfoUseCaseImpl_Factory(
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadTournamentAllInfoUseCaseImpl get() {
    // The repository is resolved before the dispatchers, matching the use case constructor's
    // parameter order.
    return newInstance(tournamentRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadTournamentAllInfoUseCaseImpl_Factory create(
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadTournamentAllInfoUseCaseImpl_Factory(tournamentRepositoryProvider, dispatchersProvider);
  }

  /**
   * Static so callers holding concrete dependencies can build the use case without any provider.
   */
  public static LoadTournamentAllInfoUseCaseImpl newInstance(
      TournamentRepository tournamentRepository, AppDispatchers dispatchers) {
    return new LoadTournamentAllInfoUseCaseImpl(tournamentRepository, dispatchers);
  }
}
