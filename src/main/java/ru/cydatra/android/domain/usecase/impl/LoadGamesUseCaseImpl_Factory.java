/*
 * Produces LoadGamesUseCaseImpl for Dagger from three providers: a match-schedule data provider, a
 * match-schedule model parser and the dispatchers. Unlike the other factories here, the first
 * dependency comes from the data layer's dataprovider package rather than from a domain
 * repository. get() resolves the three values in that order and builds a new use case through
 * newInstance() on every call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.MatchScheduleDataProvider;
import ru.cydatra.android.domain.modelparser.MatchScheduleModelParser;

public final class LoadGamesUseCaseImpl_Factory implements Factory<LoadGamesUseCaseImpl> {
  /**
   * This field holds the javax.inject Provider that yields the data provider, not the data
   * provider itself, despite lacking a Provider suffix. Call get() on it to obtain the dependency.
   */
  private final Provider<MatchScheduleDataProvider> matchScheduleDataProvider;

  private final Provider<MatchScheduleModelParser> matchScheduleModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadGamesUseCaseImpl_Factory(
      Provider<MatchScheduleDataProvider> matchScheduleDataProvider,
      Provider<MatchScheduleModelParser> matchScheduleModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.matchScheduleDataProvider = matchScheduleDataProvider;
    this.matchScheduleModelParserProvider = matchScheduleModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadGamesUseCaseImpl get() {
    return newInstance(matchScheduleDataProvider.get(), matchScheduleModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadGamesUseCaseImpl_Factory create(
      Provider<MatchScheduleDataProvider> matchScheduleDataProvider,
      Provider<MatchScheduleModelParser> matchScheduleModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadGamesUseCaseImpl_Factory(matchScheduleDataProvider, matchScheduleModelParserProvider, dispatchersProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies and does not use the stored providers.
   */
  public static LoadGamesUseCaseImpl newInstance(MatchScheduleDataProvider matchScheduleDataProvider,
      MatchScheduleModelParser matchScheduleModelParser, AppDispatchers dispatchers) {
    return new LoadGamesUseCaseImpl(matchScheduleDataProvider, matchScheduleModelParser, dispatchers);
  }
}
