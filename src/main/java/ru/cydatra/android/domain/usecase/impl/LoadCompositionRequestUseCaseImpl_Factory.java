/*
 * Provides LoadCompositionRequestUseCaseImpl to Dagger, built from a CompositionRepository and
 * AppDispatchers. The two providers are held from construction and resolved lazily. get() pulls a
 * value from each on every call and passes them through newInstance, so each caller of get()
 * receives its own use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.CompositionRepository;

public final class LoadCompositionRequestUseCaseImpl_Factory implements Factory<LoadCompositionRequestUseCaseImpl> {
  private final Provider<CompositionRepository> compositionRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadCompositionRequestUseCaseImpl_Factory(
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.compositionRepositoryProvider = compositionRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadCompositionRequestUseCaseImpl get() {
    return newInstance(compositionRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order. The returned factory
   * keeps these exact provider references.
   */
  public static LoadCompositionRequestUseCaseImpl_Factory create(
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadCompositionRequestUseCaseImpl_Factory(compositionRepositoryProvider, dispatchersProvider);
  }

  public static LoadCompositionRequestUseCaseImpl newInstance(
      CompositionRepository compositionRepository, AppDispatchers dispatchers) {
    return new LoadCompositionRequestUseCaseImpl(compositionRepository, dispatchers);
  }
}
