/*
 * Provides LoadMatchReportUseCaseImpl to Dagger from a match repository, a match-report model
 * parser and the dispatchers. Construction only records the three providers. get() queries each
 * once, in that order, and builds a new use case through newInstance() on every call. Its
 * dependency set is the same as that of LoadMatchReportForCupsUseCaseImpl_Factory; only the target
 * class differs.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchReportModelParser;
import ru.cydatra.android.domain.repository.MatchRepository;

public final class LoadMatchReportUseCaseImpl_Factory implements Factory<LoadMatchReportUseCaseImpl> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchReportModelParser> matchReportModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMatchReportUseCaseImpl_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchReportModelParser> matchReportModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchReportModelParserProvider = matchReportModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMatchReportUseCaseImpl get() {
    // Nothing is cached, so each repeated get() call also repeats the provider lookups.
    return newInstance(matchRepositoryProvider.get(), matchReportModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadMatchReportUseCaseImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchReportModelParser> matchReportModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMatchReportUseCaseImpl_Factory(matchRepositoryProvider, matchReportModelParserProvider, dispatchersProvider);
  }

  public static LoadMatchReportUseCaseImpl newInstance(MatchRepository matchRepository,
      MatchReportModelParser matchReportModelParser, AppDispatchers dispatchers) {
    return new LoadMatchReportUseCaseImpl(matchRepository, matchReportModelParser, dispatchers);
  }
}
