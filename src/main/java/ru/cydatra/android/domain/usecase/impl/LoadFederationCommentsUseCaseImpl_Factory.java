/*
 * Builds LoadFederationCommentsUseCaseImpl for Dagger from three dependencies: a
 * FederationRepository, a CommentModelParser and AppDispatchers. The three providers are captured
 * in final fields. get() resolves them in that order and hands them to newInstance, which passes
 * them by position to the constructor. Nothing is cached, so each call makes a new use case with
 * whatever parser instance the provider returns.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.CommentModelParser;
import ru.cydatra.android.domain.repository.FederationRepository;

public final class LoadFederationCommentsUseCaseImpl_Factory implements Factory<LoadFederationCommentsUseCaseImpl> {
  private final Provider<FederationRepository> federationRepositoryProvider;

  /**
   * Second in every parameter list here, mirroring the constructor. Because the three types
   * differ, putting them in the wrong order fails to compile rather than sending a value to the
   * wrong slot.
   */
  private final Provider<CommentModelParser> commentModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadFederationCommentsUseCaseImpl_Factory(
      Provider<FederationRepository> federationRepositoryProvider,
      Provider<CommentModelParser> commentModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.federationRepositoryProvider = federationRepositoryProvider;
    this.commentModelParserProvider = commentModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Performs three provider lookups per call, one for each constructor argument.
   */
  @Override
  public LoadFederationCommentsUseCaseImpl get() {
    return newInstance(federationRepositoryProvider.get(), commentModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadFederationCommentsUseCaseImpl_Factory create(
      Provider<FederationRepository> federationRepositoryProvider,
      Provider<CommentModelParser> commentModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadFederationCommentsUseCaseImpl_Factory(federationRepositoryProvider, commentModelParserProvider, dispatchersProvider);
  }

  public static LoadFederationCommentsUseCaseImpl newInstance(
      FederationRepository federationRepository, CommentModelParser commentModelParser,
      AppDispatchers dispatchers) {
    return new LoadFederationCommentsUseCaseImpl(federationRepository, commentModelParser, dispatchers);
  }
}
