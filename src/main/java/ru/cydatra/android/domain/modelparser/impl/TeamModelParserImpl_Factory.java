/*
 * Builds TeamModelParserImpl objects for Dagger, wiring in a PlayerDataProvider, a
 * PlayerModelParser and an AppDispatchers. The three providers are stored at construction and
 * queried only inside get, so creating the factory triggers no dependency work. Each get asks all
 * three providers again, in constructor-parameter order, and passes the results straight to the
 * parser's constructor.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.PlayerDataProvider;
import ru.cydatra.android.domain.modelparser.PlayerModelParser;

public final class TeamModelParserImpl_Factory implements Factory<TeamModelParserImpl> {
  /**
   * Each field holds a provider rather than a resolved value, so resolution waits until a parser
   * is requested.
   */
  private final Provider<PlayerDataProvider> playerDataProvider;

  private final Provider<PlayerModelParser> playerParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public TeamModelParserImpl_Factory(Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerDataProvider = playerDataProvider;
    this.playerParserProvider = playerParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TeamModelParserImpl get() {
    // Arguments are evaluated left to right, so player data is resolved first, then the player
    // parser, then the dispatchers. A provider that throws stops construction before later
    // providers run.
    return newInstance(playerDataProvider.get(), playerParserProvider.get(), dispatchersProvider.get());
  }

  public static TeamModelParserImpl_Factory create(Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Unlike the argument-free factories, each create call makes a new factory bound to the given
    // providers.
    return new TeamModelParserImpl_Factory(playerDataProvider, playerParserProvider, dispatchersProvider);
  }

  public static TeamModelParserImpl newInstance(PlayerDataProvider playerDataProvider,
      PlayerModelParser playerParser, AppDispatchers dispatchers) {
    return new TeamModelParserImpl(playerDataProvider, playerParser, dispatchers);
  }
}
