/*
 * Builds LoadMatchGroupsUseCaseImpl for Dagger from three providers: a tournament repository, a
 * match-group list parser and the dispatchers. The factory keeps the providers as final fields and
 * defers all resolution to get(). Every get() call fetches one value from each provider in
 * declaration order and forwards them to newInstance(). The factory itself therefore shares no
 * use-case instance between callers.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchGroupListModelParser;
import ru.cydatra.android.domain.repository.TournamentRepository;

public final class LoadMatchGroupsUseCaseImpl_Factory implements Factory<LoadMatchGroupsUseCaseImpl> {
  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<MatchGroupListModelParser> matchGroupListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMatchGroupsUseCaseImpl_Factory(
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<MatchGroupListModelParser> matchGroupListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.matchGroupListModelParserProvider = matchGroupListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMatchGroupsUseCaseImpl get() {
    // Resolution order is repository, then parser, then dispatchers, which matches the
    // constructor's parameter order.
    return newInstance(tournamentRepositoryProvider.get(), matchGroupListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadMatchGroupsUseCaseImpl_Factory create(
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<MatchGroupListModelParser> matchGroupListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMatchGroupsUseCaseImpl_Factory(tournamentRepositoryProvider, matchGroupListModelParserProvider, dispatchersProvider);
  }

  /**
   * Use this when the dependencies are already in hand; it calls the use case's constructor
   * directly.
   */
  public static LoadMatchGroupsUseCaseImpl newInstance(
      TournamentRepository tournamentRepository, MatchGroupListModelParser matchGroupListModelParser,
      AppDispatchers dispatchers) {
    return new LoadMatchGroupsUseCaseImpl(tournamentRepository, matchGroupListModelParser, dispatchers);
  }
}
