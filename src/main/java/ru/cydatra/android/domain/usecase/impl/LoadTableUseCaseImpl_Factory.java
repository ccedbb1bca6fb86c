/*
 * Builds LoadTableUseCaseImpl instances from providers of a tournament table repository, a table
 * model parser and dispatchers. The providers are only stored at construction. Each get() resolves
 * all three and passes them to newInstance, so every get() yields a new use case object.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

public final class LoadTableUseCaseImpl_Factory implements Factory<LoadTableUseCaseImpl> {
  private final Provider<TournamentTableRepository> tournamentTableRepositoryProvider;

  private final Provider<TableModelParser> tableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * No provider is checked for null here; a null one only fails, with a NullPointerException, when
   * get() dereferences it.
   */
  public LoadTableUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tournamentTableRepositoryProvider = tournamentTableRepositoryProvider;
    this.tableModelParserProvider = tableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadTableUseCaseImpl get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, no use
    // case is created.
    return newInstance(tournamentTableRepositoryProvider.get(), tableModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadTableUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadTableUseCaseImpl_Factory(tournamentTableRepositoryProvider, tableModelParserProvider, dispatchersProvider);
  }

  /**
   * Builds the use case directly from already resolved dependencies, bypassing the providers.
   */
  public static LoadTableUseCaseImpl newInstance(TournamentTableRepository tournamentTableRepository,
      TableModelParser tableModelParser, AppDispatchers dispatchers) {
    return new LoadTableUseCaseImpl(tournamentTableRepository, tableModelParser, dispatchers);
  }
}
