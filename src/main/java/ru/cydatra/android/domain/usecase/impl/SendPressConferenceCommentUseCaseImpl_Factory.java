/*
 * Produces SendPressConferenceCommentUseCaseImpl instances from a PressConferenceRepository
 * provider and an AppDispatchers provider. The providers are stored at construction and only
 * queried when get runs. get then routes the resolved values through newInstance, which is the
 * single place the use case constructor is called.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.PressConferenceRepository;

public final class SendPressConferenceCommentUseCaseImpl_Factory implements Factory<SendPressConferenceCommentUseCaseImpl> {
  private final Provider<PressConferenceRepository> pressConferenceRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get is invoked.
   */
  public SendPressConferenceCommentUseCaseImpl_Factory(
      Provider<PressConferenceRepository> pressConferenceRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.pressConferenceRepositoryProvider = pressConferenceRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves the repository and then the dispatchers and builds a fresh
   * SendPressConferenceCommentUseCaseImpl, so callers that need one shared object must cache the
   * result themselves.
   */
  @Override
  public SendPressConferenceCommentUseCaseImpl get() {
    return newInstance(pressConferenceRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SendPressConferenceCommentUseCaseImpl_Factory create(
      Provider<PressConferenceRepository> pressConferenceRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendPressConferenceCommentUseCaseImpl_Factory(pressConferenceRepositoryProvider, dispatchersProvider);
  }

  public static SendPressConferenceCommentUseCaseImpl newInstance(
      PressConferenceRepository pressConferenceRepository, AppDispatchers dispatchers) {
    return new SendPressConferenceCommentUseCaseImpl(pressConferenceRepository, dispatchers);
  }
}
