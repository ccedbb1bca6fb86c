/*
 * Builds LoadMyTrainingMatchesUseCaseImpl instances from a MatchRepository, a
 * MatchScheduleModelParser and AppDispatchers. Each dependency is obtained lazily through its
 * provider. get() is the only path that reads the providers; newInstance does the actual
 * construction and can also be called directly with ready objects.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchScheduleModelParser;
import ru.cydatra.android.domain.repository.MatchRepository;

public final class LoadMyTrainingMatchesUseCaseImpl_Factory implements Factory<LoadMyTrainingMatchesUseCaseImpl> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<MatchScheduleModelParser> matchScheduleModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMyTrainingMatchesUseCaseImpl_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchScheduleModelParser> matchScheduleModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The constructor only stores the providers and does not call them, so a dependency graph with
    // a missing binding still fails only when get() runs.
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.matchScheduleModelParserProvider = matchScheduleModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMyTrainingMatchesUseCaseImpl get() {
    // Resolves the three providers left to right on every call, so two calls return two separate
    // use case objects.
    return newInstance(matchRepositoryProvider.get(), matchScheduleModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadMyTrainingMatchesUseCaseImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<MatchScheduleModelParser> matchScheduleModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMyTrainingMatchesUseCaseImpl_Factory(matchRepositoryProvider, matchScheduleModelParserProvider, dispatchersProvider);
  }

  public static LoadMyTrainingMatchesUseCaseImpl newInstance(MatchRepository matchRepository,
      MatchScheduleModelParser matchScheduleModelParser, AppDispatchers dispatchers) {
    // The parameter order here mirrors the use case constructor and must be kept in step with it.
    return new LoadMyTrainingMatchesUseCaseImpl(matchRepository, matchScheduleModelParser, dispatchers);
  }
}
