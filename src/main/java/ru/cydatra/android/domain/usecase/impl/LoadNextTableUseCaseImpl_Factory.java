/*
 * Builds LoadNextTableUseCaseImpl from a TournamentTableRepository, a TableModelParser and
 * AppDispatchers. The repository type is the same one LoadNextGroupTableUseCaseImpl_Factory
 * receives, but that factory pairs it with a MatchGroupTableModelParser instead. Construction is
 * deferred to get(), which resolves the providers and calls newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

public final class LoadNextTableUseCaseImpl_Factory implements Factory<LoadNextTableUseCaseImpl> {
  private final Provider<TournamentTableRepository> tableRepositoryProvider;

  private final Provider<TableModelParser> tableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadNextTableUseCaseImpl_Factory(Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Stores the providers unchanged; no dependency is requested here.
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.tableModelParserProvider = tableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadNextTableUseCaseImpl get() {
    // Asks each provider once per call, in field order, and returns a new use case each time.
    return newInstance(tableRepositoryProvider.get(), tableModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadNextTableUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<TableModelParser> tableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadNextTableUseCaseImpl_Factory(tableRepositoryProvider, tableModelParserProvider, dispatchersProvider);
  }

  public static LoadNextTableUseCaseImpl newInstance(TournamentTableRepository tableRepository,
      TableModelParser tableModelParser, AppDispatchers dispatchers) {
    // The order repository, parser, dispatchers matches the use case constructor and must stay
    // aligned with it.
    return new LoadNextTableUseCaseImpl(tableRepository, tableModelParser, dispatchers);
  }
}
