/*
 * Supplies LoadMatchQualifyUseCaseImpl to Dagger, wiring in a match repository, a match-qualify
 * model parser and the dispatchers. Providers passed to the constructor or to create() are held
 * without being called. Each get() resolves them in that order and hands the results to
 * newInstance(), which builds a separate use case for every call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchQualifyModelParser;
import ru.cydatra.android.domain.repository.MatchRepository;

public final class LoadMatchQualifyUseCaseImpl_Factory implements Factory<LoadMatchQualifyUseCaseImpl> {
  /**
   * Other match factories in this package take the same repository type. Whether they receive one
   * shared instance is decided by the provider, not here.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchQualifyModelParser> matchQualifyModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMatchQualifyUseCaseImpl_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchQualifyModelParser> matchQualifyModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchQualifyModelParserProvider = matchQualifyModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMatchQualifyUseCaseImpl get() {
    return newInstance(matchRepositoryProvider.get(), matchQualifyModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadMatchQualifyUseCaseImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchQualifyModelParser> matchQualifyModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMatchQualifyUseCaseImpl_Factory(matchRepositoryProvider, matchQualifyModelParserProvider, dispatchersProvider);
  }

  /**
   * Static path that get() uses; callers with resolved dependencies can call it directly.
   */
  public static LoadMatchQualifyUseCaseImpl newInstance(MatchRepository matchRepository,
      MatchQualifyModelParser matchQualifyModelParser, AppDispatchers dispatchers) {
    return new LoadMatchQualifyUseCaseImpl(matchRepository, matchQualifyModelParser, dispatchers);
  }
}
