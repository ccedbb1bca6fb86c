/*
 * Builds SendCompositionUseCaseImpl instances from providers of a composition repository and
 * dispatchers. get() resolves both providers on each call and passes them to newInstance, so the
 * factory itself keeps no use case or dependency instance between calls.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.CompositionRepository;

public final class SendCompositionUseCaseImpl_Factory implements Factory<SendCompositionUseCaseImpl> {
  /**
   * Only the Provider is stored; the repository is obtained from it inside get().
   */
  private final Provider<CompositionRepository> compositionRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SendCompositionUseCaseImpl_Factory(
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.compositionRepositoryProvider = compositionRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SendCompositionUseCaseImpl get() {
    return newInstance(compositionRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SendCompositionUseCaseImpl_Factory create(
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendCompositionUseCaseImpl_Factory(compositionRepositoryProvider, dispatchersProvider);
  }

  /**
   * Directly invokes the use case constructor with the given repository and dispatchers.
   */
  public static SendCompositionUseCaseImpl newInstance(CompositionRepository compositionRepository,
      AppDispatchers dispatchers) {
    return new SendCompositionUseCaseImpl(compositionRepository, dispatchers);
  }
}
