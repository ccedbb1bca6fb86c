/*
 * Lets Dagger build LoadMatchReportForCupsUseCaseImpl from providers of a match repository, a
 * match-report model parser and the dispatchers. It takes the same dependency types as
 * LoadMatchReportUseCaseImpl_Factory but produces the cup-specific use case. The providers are
 * stored at construction. Each get() call resolves all three, left to right, then passes them to
 * newInstance() to create a new use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchReportModelParser;
import ru.cydatra.android.domain.repository.MatchRepository;

public final class LoadMatchReportForCupsUseCaseImpl_Factory implements Factory<LoadMatchReportForCupsUseCaseImpl> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchReportModelParser> matchReportModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMatchReportForCupsUseCaseImpl_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchReportModelParser> matchReportModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchReportModelParserProvider = matchReportModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMatchReportForCupsUseCaseImpl get() {
    // An exception from any provider stops construction and surfaces from get().
    return newInstance(matchRepositoryProvider.get(), matchReportModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor; it calls no provider.
   */
  public static LoadMatchReportForCupsUseCaseImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchReportModelParser> matchReportModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMatchReportForCupsUseCaseImpl_Factory(matchRepositoryProvider, matchReportModelParserProvider, dispatchersProvider);
  }

  public static LoadMatchReportForCupsUseCaseImpl newInstance(MatchRepository matchRepository,
      MatchReportModelParser matchReportModelParser, AppDispatchers dispatchers) {
    return new LoadMatchReportForCupsUseCaseImpl(matchRepository, matchReportModelParser, dispatchers);
  }
}
