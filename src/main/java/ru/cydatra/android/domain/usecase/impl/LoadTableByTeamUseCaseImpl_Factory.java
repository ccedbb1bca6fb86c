/*
 * Supplies LoadTableByTeamUseCaseImpl instances to Dagger, combining a TournamentTableRepository,
 * a TableModelParser and the app dispatchers. It has the same dependency set as the by-federation
 * factory. The factory only stores the providers and resolves them inside get.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

/**
 * Holds no state besides the three providers, all final and set once in the constructor.
 */
public final class LoadTableByTeamUseCaseImpl_Factory implements Factory<LoadTableByTeamUseCaseImpl> {
  private final Provider<TournamentTableRepository> tournamentTableRepositoryProvider;

  private final Provider<TableModelParser> tableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadTableByTeamUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tournamentTableRepositoryProvider = tournamentTableRepositoryProvider;
    this.tableModelParserProvider = tableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the repository, parser and dispatchers left to right and passes them to newInstance,
   * so each call produces a new use case.
   */
  @Override
  public LoadTableByTeamUseCaseImpl get() {
    return newInstance(tournamentTableRepositoryProvider.get(), tableModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static LoadTableByTeamUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadTableByTeamUseCaseImpl_Factory(tournamentTableRepositoryProvider, tableModelParserProvider, dispatchersProvider);
  }

  /**
   * Used by get, and usable directly when the three dependencies are already resolved.
   */
  public static LoadTableByTeamUseCaseImpl newInstance(
      TournamentTableRepository tournamentTableRepository, TableModelParser tableModelParser,
      AppDispatchers dispatchers) {
    return new LoadTableByTeamUseCaseImpl(tournamentTableRepository, tableModelParser, dispatchers);
  }
}
