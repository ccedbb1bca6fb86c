/*
 * Supplies AddYouthPlayerUseCaseImpl instances to Dagger, wiring a YouthPlayerRepository and
 * AppDispatchers into the constructor. The constructor and create() only hold the two providers.
 * Each get() pulls one value from each and hands them to newInstance, which calls the constructor
 * directly.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.YouthPlayerRepository;

public final class AddYouthPlayerUseCaseImpl_Factory implements Factory<AddYouthPlayerUseCaseImpl> {
  private final Provider<YouthPlayerRepository> youthPlayerRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public AddYouthPlayerUseCaseImpl_Factory(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.youthPlayerRepositoryProvider = youthPlayerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddYouthPlayerUseCaseImpl get() {
    return newInstance(youthPlayerRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static AddYouthPlayerUseCaseImpl_Factory create(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AddYouthPlayerUseCaseImpl_Factory(youthPlayerRepositoryProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the use case without providers. The
   * argument order, repository then dispatchers, must match the constructor's.
   */
  public static AddYouthPlayerUseCaseImpl newInstance(YouthPlayerRepository youthPlayerRepository,
      AppDispatchers dispatchers) {
    return new AddYouthPlayerUseCaseImpl(youthPlayerRepository, dispatchers);
  }
}
