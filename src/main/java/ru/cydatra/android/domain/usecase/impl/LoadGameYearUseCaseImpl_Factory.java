/*
 * Lets Dagger create LoadGameYearUseCaseImpl from a game-year repository provider and a
 * dispatchers provider. Each get() call resolves both again and builds a new use case from them
 * through newInstance().
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.GameYearRepository;

public final class LoadGameYearUseCaseImpl_Factory implements Factory<LoadGameYearUseCaseImpl> {
  private final Provider<GameYearRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadGameYearUseCaseImpl_Factory(Provider<GameYearRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadGameYearUseCaseImpl get() {
    // The repository is requested before the dispatchers. Neither is cached here, so any caching
    // depends on how each provider is scoped.
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  public static LoadGameYearUseCaseImpl_Factory create(
      Provider<GameYearRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadGameYearUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  public static LoadGameYearUseCaseImpl newInstance(GameYearRepository repo,
      AppDispatchers dispatchers) {
    return new LoadGameYearUseCaseImpl(repo, dispatchers);
  }
}
