/*
 * Supplies LoadFederationsUseCaseImpl to Dagger from a FederationRepository and AppDispatchers.
 * Each get() resolves repoProvider and dispatchersProvider and passes both to newInstance, which
 * returns a new use case. The factory keeps no other state.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.FederationRepository;

public final class LoadFederationsUseCaseImpl_Factory implements Factory<LoadFederationsUseCaseImpl> {
  private final Provider<FederationRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadFederationsUseCaseImpl_Factory(Provider<FederationRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadFederationsUseCaseImpl get() {
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  public static LoadFederationsUseCaseImpl_Factory create(
      Provider<FederationRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadFederationsUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  /**
   * Parameter names here do not affect wiring. Only the order, repository then dispatchers, must
   * agree with the constructor.
   */
  public static LoadFederationsUseCaseImpl newInstance(FederationRepository repo,
      AppDispatchers dispatchers) {
    return new LoadFederationsUseCaseImpl(repo, dispatchers);
  }
}
