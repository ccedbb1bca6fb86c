/*
 * Dagger factory for CancelYouthPlayerSelectionUseCaseImpl, which needs a YouthPlayerRepository
 * and AppDispatchers. The two providers are captured once in final fields. Every get() resolves
 * both and routes them through newInstance, so get() and direct callers of newInstance share one
 * construction path.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.YouthPlayerRepository;

public final class CancelYouthPlayerSelectionUseCaseImpl_Factory implements Factory<CancelYouthPlayerSelectionUseCaseImpl> {
  private final Provider<YouthPlayerRepository> youthPlayerRepositoryProvider;

  /**
   * Paired with youthPlayerRepositoryProvider. Both must be non-null, because get() dereferences
   * each on every call.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  public CancelYouthPlayerSelectionUseCaseImpl_Factory(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.youthPlayerRepositoryProvider = youthPlayerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CancelYouthPlayerSelectionUseCaseImpl get() {
    return newInstance(youthPlayerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static CancelYouthPlayerSelectionUseCaseImpl_Factory create(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CancelYouthPlayerSelectionUseCaseImpl_Factory(youthPlayerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Accepts already-resolved values, so a caller can construct the use case without going through
   * providers.
   */
  public static CancelYouthPlayerSelectionUseCaseImpl newInstance(
      YouthPlayerRepository youthPlayerRepository, AppDispatchers dispatchers) {
    return new CancelYouthPlayerSelectionUseCaseImpl(youthPlayerRepository, dispatchers);
  }
}
