/*
 * Creates SignInUseCaseImpl objects from an AuthRepository provider and an AppDispatchers
 * provider. get resolves both values and passes them to newInstance, which calls the use case
 * constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.AuthRepository;

public final class SignInUseCaseImpl_Factory implements Factory<SignInUseCaseImpl> {
  private final Provider<AuthRepository> repoProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SignInUseCaseImpl_Factory(Provider<AuthRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves repoProvider before dispatchersProvider on every call and returns a newly constructed
   * SignInUseCaseImpl each time.
   */
  @Override
  public SignInUseCaseImpl get() {
    return newInstance(repoProvider.get(), dispatchersProvider.get());
  }

  public static SignInUseCaseImpl_Factory create(Provider<AuthRepository> repoProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SignInUseCaseImpl_Factory(repoProvider, dispatchersProvider);
  }

  /**
   * Takes already-resolved dependencies, letting code build the use case without wrapping values
   * in providers.
   */
  public static SignInUseCaseImpl newInstance(AuthRepository repo, AppDispatchers dispatchers) {
    return new SignInUseCaseImpl(repo, dispatchers);
  }
}
