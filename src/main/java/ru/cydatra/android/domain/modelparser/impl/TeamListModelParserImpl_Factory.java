/*
 * Builds TeamListModelParserImpl objects for Dagger from a TeamDataProvider and a TeamModelParser.
 * The factory keeps both providers and resolves them anew inside each get call, so the parser
 * always receives whatever the providers return at that moment.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.dataprovider.TeamDataProvider;
import ru.cydatra.android.domain.modelparser.TeamModelParser;

public final class TeamListModelParserImpl_Factory implements Factory<TeamListModelParserImpl> {
  private final Provider<TeamDataProvider> teamDataProvider;

  private final Provider<TeamModelParser> teamModelParserProvider;

  public TeamListModelParserImpl_Factory(Provider<TeamDataProvider> teamDataProvider_,
      Provider<TeamModelParser> teamModelParserProvider_) {
    this.teamDataProvider = teamDataProvider_;
    this.teamModelParserProvider = teamModelParserProvider_;
  }

  @Override
  public TeamListModelParserImpl get() {
    // Resolution order matches the constructor: the data provider first, then the team parser. A
    // failure in either provider aborts construction.
    return newInstance(teamDataProvider.get(), teamModelParserProvider.get());
  }

  public static TeamListModelParserImpl_Factory create(Provider<TeamDataProvider> teamDataProvider,
      Provider<TeamModelParser> teamModelParserProvider) {
    return new TeamListModelParserImpl_Factory(teamDataProvider, teamModelParserProvider);
  }

  public static TeamListModelParserImpl newInstance(TeamDataProvider teamDataProvider,
      TeamModelParser teamModelParser) {
    // Callers holding both objects already can use this to build the parser without providers.
    return new TeamListModelParserImpl(teamDataProvider, teamModelParser);
  }
}
