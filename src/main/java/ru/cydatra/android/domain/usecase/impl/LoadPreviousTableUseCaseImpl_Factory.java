/*
 * Creates LoadPreviousTableUseCaseImpl objects for Dagger, combining a tournament table
 * repository, a TableModelParser and the app dispatchers. It uses the same repository type as the
 * group-table factory, but the parser here is the plain table one.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

public final class LoadPreviousTableUseCaseImpl_Factory implements Factory<LoadPreviousTableUseCaseImpl> {
  private final Provider<TournamentTableRepository> tableRepositoryProvider;

  /**
   * Swapping this for the group table parser would not compile, because newInstance types its
   * second parameter as TableModelParser.
   */
  private final Provider<TableModelParser> tableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPreviousTableUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.tableModelParserProvider = tableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call yields a distinct LoadPreviousTableUseCaseImpl. Whether the three dependencies are
   * shared between those objects depends on how their providers are bound.
   */
  @Override
  public LoadPreviousTableUseCaseImpl get() {
    return newInstance(tableRepositoryProvider.get(), tableModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPreviousTableUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadPreviousTableUseCaseImpl_Factory(tableRepositoryProvider, tableModelParserProvider, dispatchersProvider);
  }

  /**
   * Used by get, and also available to callers that already hold resolved dependencies.
   */
  public static LoadPreviousTableUseCaseImpl newInstance(TournamentTableRepository tableRepository,
      TableModelParser tableModelParser, AppDispatchers dispatchers) {
    return new LoadPreviousTableUseCaseImpl(tableRepository, tableModelParser, dispatchers);
  }
}
