/*
 * Builds AddYouthPlayerSelectionUseCaseImpl objects for Dagger from a YouthPlayerRepository and an
 * AppDispatchers value. The providers are kept but not resolved when the factory is made. Each
 * get() resolves both and passes them through newInstance to the constructor, so every call yields
 * a fresh use case and nothing is cached here.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.YouthPlayerRepository;

public final class AddYouthPlayerSelectionUseCaseImpl_Factory implements Factory<AddYouthPlayerSelectionUseCaseImpl> {
  /**
   * Resolved only inside get(), once per call. A null provider passed in shows up there as a
   * NullPointerException, not at construction.
   */
  private final Provider<YouthPlayerRepository> youthPlayerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public AddYouthPlayerSelectionUseCaseImpl_Factory(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.youthPlayerRepositoryProvider = youthPlayerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddYouthPlayerSelectionUseCaseImpl get() {
    return newInstance(youthPlayerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static AddYouthPlayerSelectionUseCaseImpl_Factory create(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AddYouthPlayerSelectionUseCaseImpl_Factory(youthPlayerRepositoryProvider, dispatchersProvider);
  }

  public static AddYouthPlayerSelectionUseCaseImpl newInstance(
      YouthPlayerRepository youthPlayerRepository, AppDispatchers dispatchers) {
    return new AddYouthPlayerSelectionUseCaseImpl(youthPlayerRepository, dispatchers);
  }
}
