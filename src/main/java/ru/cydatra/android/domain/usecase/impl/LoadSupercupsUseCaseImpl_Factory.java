/*
 * Creates LoadSupercupsUseCaseImpl objects from a MatchRepository, a SupercupModelParser and the
 * app dispatchers. The repository dependency is typed MatchRepository and is paired with the
 * supercup-specific parser.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.SupercupModelParser;
import ru.cydatra.android.domain.repository.MatchRepository;

public final class LoadSupercupsUseCaseImpl_Factory implements Factory<LoadSupercupsUseCaseImpl> {
  /**
   * Provider of the match repository, resolved once per get call.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<SupercupModelParser> supercupModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadSupercupsUseCaseImpl_Factory(Provider<MatchRepository> matchRepositoryProvider,
      Provider<SupercupModelParser> supercupModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.supercupModelParserProvider = supercupModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Builds a new use case on each call from the three resolved dependencies, in repository,
   * parser, dispatchers order.
   */
  @Override
  public LoadSupercupsUseCaseImpl get() {
    return newInstance(matchRepositoryProvider.get(), supercupModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor; it resolves nothing.
   */
  public static LoadSupercupsUseCaseImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<SupercupModelParser> supercupModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadSupercupsUseCaseImpl_Factory(matchRepositoryProvider, supercupModelParserProvider, dispatchersProvider);
  }

  public static LoadSupercupsUseCaseImpl newInstance(MatchRepository matchRepository,
      SupercupModelParser supercupModelParser, AppDispatchers dispatchers) {
    return new LoadSupercupsUseCaseImpl(matchRepository, supercupModelParser, dispatchers);
  }
}
