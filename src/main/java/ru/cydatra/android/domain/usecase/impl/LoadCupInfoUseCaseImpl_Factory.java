/*
 * Creates LoadCupInfoUseCaseImpl for Dagger from a CupInfoRepository and AppDispatchers. get() is
 * the runtime path: it resolves both providers and calls newInstance. create() and newInstance are
 * static, so callers can build the factory or the use case without an existing factory.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.CupInfoRepository;

public final class LoadCupInfoUseCaseImpl_Factory implements Factory<LoadCupInfoUseCaseImpl> {
  /**
   * Queried once per get(), before dispatchersProvider, because it fills the constructor's first
   * parameter.
   */
  private final Provider<CupInfoRepository> cupInfoRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadCupInfoUseCaseImpl_Factory(Provider<CupInfoRepository> cupInfoRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.cupInfoRepositoryProvider = cupInfoRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadCupInfoUseCaseImpl get() {
    return newInstance(cupInfoRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadCupInfoUseCaseImpl_Factory create(
      Provider<CupInfoRepository> cupInfoRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadCupInfoUseCaseImpl_Factory(cupInfoRepositoryProvider, dispatchersProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies both values.
   */
  public static LoadCupInfoUseCaseImpl newInstance(CupInfoRepository cupInfoRepository,
      AppDispatchers dispatchers) {
    return new LoadCupInfoUseCaseImpl(cupInfoRepository, dispatchers);
  }
}
