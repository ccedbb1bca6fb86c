/*
 * Supplies LoadFutureGamesUseCaseImpl instances to Dagger from five providers: match and team
 * repositories, parsers for future matches and for future training lists, and the dispatchers. The
 * factory holds only the providers, so creating it is cheap and every lookup waits until get().
 * Each get() call asks all five providers for a value and hands them to newInstance(), which calls
 * the use case's constructor. Two calls therefore give two separate use-case objects, even if the
 * providers return shared dependencies.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchFutureListModelParser;
import ru.cydatra.android.domain.modelparser.MatchFutureTrainingListModelParser;
import ru.cydatra.android.domain.repository.MatchRepository;
import ru.cydatra.android.domain.repository.TeamRepository;

public final class LoadFutureGamesUseCaseImpl_Factory implements Factory<LoadFutureGamesUseCaseImpl> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<MatchFutureListModelParser> matchFutureListModelParserProvider;

  private final Provider<MatchFutureTrainingListModelParser> matchFutureTrainingListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadFutureGamesUseCaseImpl_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MatchFutureListModelParser> matchFutureListModelParserProvider,
      Provider<MatchFutureTrainingListModelParser> matchFutureTrainingListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.matchFutureListModelParserProvider = matchFutureListModelParserProvider;
    this.matchFutureTrainingListModelParserProvider = matchFutureTrainingListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadFutureGamesUseCaseImpl get() {
    // Providers are queried in parameter order, left to right. If one throws, the providers after
    // it are not called and no use case is built.
    return newInstance(matchRepositoryProvider.get(), teamRepositoryProvider.get(), matchFutureListModelParserProvider.get(), matchFutureTrainingListModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor; nothing is resolved until get() runs.
   */
  public static LoadFutureGamesUseCaseImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<MatchFutureListModelParser> matchFutureListModelParserProvider,
      Provider<MatchFutureTrainingListModelParser> matchFutureTrainingListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadFutureGamesUseCaseImpl_Factory(matchRepositoryProvider, teamRepositoryProvider, matchFutureListModelParserProvider, matchFutureTrainingListModelParserProvider, dispatchersProvider);
  }

  /**
   * For callers that already hold the five dependencies. The argument order mirrors the
   * constructor of LoadFutureGamesUseCaseImpl.
   */
  public static LoadFutureGamesUseCaseImpl newInstance(MatchRepository matchRepository,
      TeamRepository teamRepository, MatchFutureListModelParser matchFutureListModelParser,
      MatchFutureTrainingListModelParser matchFutureTrainingListModelParser,
      AppDispatchers dispatchers) {
    return new LoadFutureGamesUseCaseImpl(matchRepository, teamRepository, matchFutureListModelParser, matchFutureTrainingListModelParser, dispatchers);
  }
}
