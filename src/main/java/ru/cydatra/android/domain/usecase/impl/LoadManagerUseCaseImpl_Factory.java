/*
 * Gives Dagger a way to build LoadManagerUseCaseImpl from a manager repository provider and a
 * dispatchers provider. Each get() call queries both providers and passes the values to
 * newInstance(), returning a fresh use case per call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.ManagerRepository;

public final class LoadManagerUseCaseImpl_Factory implements Factory<LoadManagerUseCaseImpl> {
  private final Provider<ManagerRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadManagerUseCaseImpl_Factory(Provider<ManagerRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadManagerUseCaseImpl get() {
    // Whether the repository or dispatchers are shared across use cases depends only on the
    // providers passed in.
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  public static LoadManagerUseCaseImpl_Factory create(Provider<ManagerRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadManagerUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  public static LoadManagerUseCaseImpl newInstance(ManagerRepository repo,
      AppDispatchers dispatchers) {
    return new LoadManagerUseCaseImpl(repo, dispatchers);
  }
}
