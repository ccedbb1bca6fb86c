/*
 * Creates LoadPlayerAdsUseCaseImpl from a PlayerAdRepository and AppDispatchers. get() resolves
 * both providers and delegates to newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PlayerAdRepository;

public final class LoadPlayerAdsUseCaseImpl_Factory implements Factory<LoadPlayerAdsUseCaseImpl> {
  private final Provider<PlayerAdRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPlayerAdsUseCaseImpl_Factory(Provider<PlayerAdRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Neither provider is called or null-checked here; problems surface in get().
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadPlayerAdsUseCaseImpl get() {
    // Every call returns a new use case built from the providers' current values.
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  public static LoadPlayerAdsUseCaseImpl_Factory create(
      Provider<PlayerAdRepository> repoProvider, Provider<AppDispatchers> dispatchersProvider) {
    return new LoadPlayerAdsUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  public static LoadPlayerAdsUseCaseImpl newInstance(PlayerAdRepository repo,
      AppDispatchers dispatchers) {
    // Lets callers holding both dependencies build the use case without any provider.
    return new LoadPlayerAdsUseCaseImpl(repo, dispatchers);
  }
}
