/*
 * Creates LoadGroupTableUseCaseImpl for Dagger from providers of a tournament-table repository, a
 * group-table model parser and the dispatchers. The constructor and create() only store the
 * providers, so building this factory never triggers creation of a dependency. On each get(), each
 * of the three providers is queried once, left to right, and the results go through newInstance()
 * into a new use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

public final class LoadGroupTableUseCaseImpl_Factory implements Factory<LoadGroupTableUseCaseImpl> {
  private final Provider<TournamentTableRepository> tournamentTableRepositoryProvider;

  /**
   * The field name drops the Match prefix of its type, MatchGroupTableModelParser; it is the same
   * dependency.
   */
  private final Provider<MatchGroupTableModelParser> groupTableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadGroupTableUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<MatchGroupTableModelParser> groupTableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tournamentTableRepositoryProvider = tournamentTableRepositoryProvider;
    this.groupTableModelParserProvider = groupTableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadGroupTableUseCaseImpl get() {
    // If any provider throws, the exception propagates out of get() and no use case is created.
    return newInstance(tournamentTableRepositoryProvider.get(), groupTableModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadGroupTableUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<MatchGroupTableModelParser> groupTableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadGroupTableUseCaseImpl_Factory(tournamentTableRepositoryProvider, groupTableModelParserProvider, dispatchersProvider);
  }

  /**
   * Static constructor wrapper that takes resolved dependencies in the same order as the
   * providers.
   */
  public static LoadGroupTableUseCaseImpl newInstance(
      TournamentTableRepository tournamentTableRepository,
      MatchGroupTableModelParser groupTableModelParser, AppDispatchers dispatchers) {
    return new LoadGroupTableUseCaseImpl(tournamentTableRepository, groupTableModelParser, dispatchers);
  }
}
