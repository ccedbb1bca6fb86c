/*
 * Builds SendFederationCommentUseCaseImpl instances from providers of a federation repository and
 * dispatchers. Providers are captured at construction and resolved in get(), which forwards the
 * repository and dispatchers to newInstance. Every get() call constructs a separate use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.FederationRepository;

public final class SendFederationCommentUseCaseImpl_Factory implements Factory<SendFederationCommentUseCaseImpl> {
  private final Provider<FederationRepository> federationRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SendFederationCommentUseCaseImpl_Factory(
      Provider<FederationRepository> federationRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.federationRepositoryProvider = federationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SendFederationCommentUseCaseImpl get() {
    // If either provider throws, the exception propagates from get() and no use case is created.
    return newInstance(federationRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Builds a new factory around the providers without calling them.
   */
  public static SendFederationCommentUseCaseImpl_Factory create(
      Provider<FederationRepository> federationRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendFederationCommentUseCaseImpl_Factory(federationRepositoryProvider, dispatchersProvider);
  }

  public static SendFederationCommentUseCaseImpl newInstance(
      FederationRepository federationRepository, AppDispatchers dispatchers) {
    return new SendFederationCommentUseCaseImpl(federationRepository, dispatchers);
  }
}
