/*
 * Builds MatchReportModelParserImpl from four dependencies: a PlayerDataProvider, a
 * PlayerModelParser, a TeamDataProvider and a TeamModelParser, each held behind a Provider. get
 * resolves them in that order and passes them to newInstance, which calls the constructor in the
 * same order. Because nothing is cached, two get calls give two parsers; whether those parsers
 * share dependencies depends on how the providers are bound.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.dataprovider.PlayerDataProvider;
import ru.cydatra.android.data.dataprovider.TeamDataProvider;
import ru.cydatra.android.domain.modelparser.PlayerModelParser;
import ru.cydatra.android.domain.modelparser.TeamModelParser;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchReportModelParserImpl_Factory implements Factory<MatchReportModelParserImpl> {
  // Despite its name, this field is a Provider that yields a PlayerDataProvider when get is
  // called.
  private final Provider<PlayerDataProvider> playerDataProvider;

  private final Provider<PlayerModelParser> playerModelParserProvider;

  private final Provider<TeamDataProvider> teamDataProvider;

  private final Provider<TeamModelParser> teamModelParserProvider;

  public MatchReportModelParserImpl_Factory(Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<TeamDataProvider> teamDataProvider,
      Provider<TeamModelParser> teamModelParserProvider) {
    this.playerDataProvider = playerDataProvider;
    this.playerModelParserProvider = playerModelParserProvider;
    this.teamDataProvider = teamDataProvider;
    this.teamModelParserProvider = teamModelParserProvider;
  }

  @Override
  public MatchReportModelParserImpl get() {
    // Arguments are evaluated left to right, so the player data provider is resolved first and the
    // team model parser last. If any provider throws, the parser is never constructed.
    return newInstance(playerDataProvider.get(), playerModelParserProvider.get(), teamDataProvider.get(), teamModelParserProvider.get());
  }

  public static MatchReportModelParserImpl_Factory create(
      Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<TeamDataProvider> teamDataProvider,
      Provider<TeamModelParser> teamModelParserProvider) {
    return new MatchReportModelParserImpl_Factory(playerDataProvider, playerModelParserProvider, teamDataProvider, teamModelParserProvider);
  }

  // The parameter order here fixes the constructor's argument order. The constructor is called
  // directly, with no null check on the four values.
  public static MatchReportModelParserImpl newInstance(PlayerDataProvider playerDataProvider,
      PlayerModelParser playerModelParser, TeamDataProvider teamDataProvider,
      TeamModelParser teamModelParser) {
    return new MatchReportModelParserImpl(playerDataProvider, playerModelParser, teamDataProvider, teamModelParser);
  }
}
