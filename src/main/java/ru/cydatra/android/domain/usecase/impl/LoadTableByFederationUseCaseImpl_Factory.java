/*
 * Builds LoadTableByFederationUseCaseImpl objects for Dagger from a TournamentTableRepository, a
 * TableModelParser and the app dispatchers. Its dependency types match the by-team and
 * previous-table factories; only the constructed class differs. The providers are kept until get
 * resolves them and passes them to newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

public final class LoadTableByFederationUseCaseImpl_Factory implements Factory<LoadTableByFederationUseCaseImpl> {
  /**
   * Gives deferred access to the repository, so nothing is fetched while the factory is being
   * built.
   */
  private final Provider<TournamentTableRepository> tournamentTableRepositoryProvider;

  private final Provider<TableModelParser> tableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadTableByFederationUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tournamentTableRepositoryProvider = tournamentTableRepositoryProvider;
    this.tableModelParserProvider = tableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call constructs a separate use case object. The three dependencies are shared between
   * those objects only if their providers return the same instances.
   */
  @Override
  public LoadTableByFederationUseCaseImpl get() {
    return newInstance(tournamentTableRepositoryProvider.get(), tableModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadTableByFederationUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tournamentTableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadTableByFederationUseCaseImpl_Factory(tournamentTableRepositoryProvider, tableModelParserProvider, dispatchersProvider);
  }

  /**
   * Direct constructor wrapper for callers that already hold the resolved dependencies.
   */
  public static LoadTableByFederationUseCaseImpl newInstance(
      TournamentTableRepository tournamentTableRepository, TableModelParser tableModelParser,
      AppDispatchers dispatchers) {
    return new LoadTableByFederationUseCaseImpl(tournamentTableRepository, tableModelParser, dispatchers);
  }
}
