/*
 * Creates LoadFreeTeamsUseCaseImpl for Dagger from a TeamRepository, a TeamListModelParser and
 * AppDispatchers. The constructor and create() only store the three providers. get() resolves the
 * repository, the parser and then the dispatchers, and passes them to newInstance, which calls the
 * three-argument constructor. Each call produces a separate use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TeamListModelParser;
import ru.cydatra.android.domain.repository.TeamRepository;

public final class LoadFreeTeamsUseCaseImpl_Factory implements Factory<LoadFreeTeamsUseCaseImpl> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * Resolved fresh on every get(), so the use case receives whichever parser instance this
   * provider hands out at that moment.
   */
  private final Provider<TeamListModelParser> teamListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadFreeTeamsUseCaseImpl_Factory(Provider<TeamRepository> teamRepositoryProvider,
      Provider<TeamListModelParser> teamListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.teamListModelParserProvider = teamListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadFreeTeamsUseCaseImpl get() {
    return newInstance(teamRepositoryProvider.get(), teamListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadFreeTeamsUseCaseImpl_Factory create(
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<TeamListModelParser> teamListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadFreeTeamsUseCaseImpl_Factory(teamRepositoryProvider, teamListModelParserProvider, dispatchersProvider);
  }

  /**
   * For callers that hold resolved values. The parser sits between the repository and the
   * dispatchers, as in the constructor.
   */
  public static LoadFreeTeamsUseCaseImpl newInstance(TeamRepository teamRepository,
      TeamListModelParser teamListModelParser, AppDispatchers dispatchers) {
    return new LoadFreeTeamsUseCaseImpl(teamRepository, teamListModelParser, dispatchers);
  }
}
