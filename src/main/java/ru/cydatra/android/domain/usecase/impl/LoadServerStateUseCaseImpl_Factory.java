/*
 * Builds LoadServerStateUseCaseImpl objects from only two providers, a ServerStateRepository and
 * the app dispatchers. This factory has no parser step.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.ServerStateRepository;

public final class LoadServerStateUseCaseImpl_Factory implements Factory<LoadServerStateUseCaseImpl> {
  private final Provider<ServerStateRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadServerStateUseCaseImpl_Factory(Provider<ServerStateRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the repository first, then the dispatchers, and constructs a new use case on each
   * call.
   */
  @Override
  public LoadServerStateUseCaseImpl get() {
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  public static LoadServerStateUseCaseImpl_Factory create(
      Provider<ServerStateRepository> repoProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new LoadServerStateUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  /**
   * Skips the providers entirely; both arguments go straight into the constructor in the same
   * order.
   */
  public static LoadServerStateUseCaseImpl newInstance(ServerStateRepository repo,
      AppDispatchers dispatchers) {
    return new LoadServerStateUseCaseImpl(repo, dispatchers);
  }
}
