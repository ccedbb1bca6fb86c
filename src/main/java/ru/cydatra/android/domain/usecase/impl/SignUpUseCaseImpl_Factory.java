/*
 * Creates SignUpUseCaseImpl objects by resolving an AuthRepository and an AppDispatchers from
 * providers and passing them to the use case constructor through newInstance. The same
 * AuthRepository type also feeds SignInUseCaseImpl_Factory, but each factory keeps its own
 * provider references.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.AuthRepository;

public final class SignUpUseCaseImpl_Factory implements Factory<SignUpUseCaseImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SignUpUseCaseImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Runs both providers on each call, the auth repository first, and always returns a freshly
   * constructed SignUpUseCaseImpl.
   */
  @Override
  public SignUpUseCaseImpl get() {
    return newInstance(authRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SignUpUseCaseImpl_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SignUpUseCaseImpl_Factory(authRepositoryProvider, dispatchersProvider);
  }

  /**
   * Accepts resolved values rather than providers and performs the only constructor call in this
   * class.
   */
  public static SignUpUseCaseImpl newInstance(AuthRepository authRepository,
      AppDispatchers dispatchers) {
    return new SignUpUseCaseImpl(authRepository, dispatchers);
  }
}
