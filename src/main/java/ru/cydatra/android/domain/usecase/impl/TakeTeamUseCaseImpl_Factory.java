/*
 * Supplies TakeTeamUseCaseImpl instances built from a TeamRepository and an AppDispatchers, each
 * taken from its own provider. The constructor and create only store the providers, and get
 * resolves them and delegates to newInstance for the actual construction.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.TeamRepository;

public final class TakeTeamUseCaseImpl_Factory implements Factory<TakeTeamUseCaseImpl> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public TakeTeamUseCaseImpl_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves teamRepositoryProvider and then dispatchersProvider on every call, so each returned
   * TakeTeamUseCaseImpl is a new object built from whatever those providers hand back at that
   * moment.
   */
  @Override
  public TakeTeamUseCaseImpl get() {
    return newInstance(teamRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static TakeTeamUseCaseImpl_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new TakeTeamUseCaseImpl_Factory(teamRepositoryProvider, dispatchersProvider);
  }

  /**
   * Lets callers bypass the providers when they already have a TeamRepository and an
   * AppDispatchers.
   */
  public static TakeTeamUseCaseImpl newInstance(TeamRepository teamRepository,
      AppDispatchers dispatchers) {
    return new TakeTeamUseCaseImpl(teamRepository, dispatchers);
  }
}
