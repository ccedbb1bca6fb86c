/*
 * Supplies LoadGenerationUseCaseImpl to Dagger from a generation repository provider and a
 * dispatchers provider. The providers are stored untouched at construction. Each get() call
 * resolves both and passes them to newInstance(), which returns a new use case every time.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.GenerationRepository;

public final class LoadGenerationUseCaseImpl_Factory implements Factory<LoadGenerationUseCaseImpl> {
  private final Provider<GenerationRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadGenerationUseCaseImpl_Factory(Provider<GenerationRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadGenerationUseCaseImpl get() {
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same result as the public constructor, offered as a static entry point; no provider is called
   * here.
   */
  public static LoadGenerationUseCaseImpl_Factory create(Provider<GenerationRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadGenerationUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  public static LoadGenerationUseCaseImpl newInstance(GenerationRepository repo,
      AppDispatchers dispatchers) {
    return new LoadGenerationUseCaseImpl(repo, dispatchers);
  }
}
