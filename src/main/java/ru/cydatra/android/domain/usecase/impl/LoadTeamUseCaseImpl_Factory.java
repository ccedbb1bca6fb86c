/*
 * Builds LoadTeamUseCaseImpl instances from providers of a team data provider, a team model parser
 * and dispatchers. Construction only stores the providers. get() resolves each of them once per
 * call and passes the results to newInstance, which calls the use case constructor, so each get()
 * returns a new object.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.TeamDataProvider;
import ru.cydatra.android.domain.modelparser.TeamModelParser;

public final class LoadTeamUseCaseImpl_Factory implements Factory<LoadTeamUseCaseImpl> {
  /**
   * Holds a Provider that yields a TeamDataProvider; get() resolves it on every call rather than
   * caching the result.
   */
  private final Provider<TeamDataProvider> teamDataProvider;

  private final Provider<TeamModelParser> teamModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadTeamUseCaseImpl_Factory(Provider<TeamDataProvider> teamDataProvider,
      Provider<TeamModelParser> teamModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.teamDataProvider = teamDataProvider;
    this.teamModelParserProvider = teamModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadTeamUseCaseImpl get() {
    return newInstance(teamDataProvider.get(), teamModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadTeamUseCaseImpl_Factory create(Provider<TeamDataProvider> teamDataProvider,
      Provider<TeamModelParser> teamModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadTeamUseCaseImpl_Factory(teamDataProvider, teamModelParserProvider, dispatchersProvider);
  }

  public static LoadTeamUseCaseImpl newInstance(TeamDataProvider teamDataProvider,
      TeamModelParser teamModelParser, AppDispatchers dispatchers) {
    return new LoadTeamUseCaseImpl(teamDataProvider, teamModelParser, dispatchers);
  }
}
