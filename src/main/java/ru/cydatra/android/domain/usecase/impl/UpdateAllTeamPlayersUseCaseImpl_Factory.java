/*
 * Produces UpdateAllTeamPlayersUseCaseImpl objects from three dependencies: a PlayerDataProvider,
 * a PlayerModelParser and an AppDispatchers, each wrapped in a provider. Unlike the
 * repository-based factories, this one feeds the use case a data provider and a model parser. get
 * resolves all three in that order and passes them to newInstance, which calls the constructor
 * with arguments in the same order.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.PlayerDataProvider;
import ru.cydatra.android.domain.modelparser.PlayerModelParser;

public final class UpdateAllTeamPlayersUseCaseImpl_Factory implements Factory<UpdateAllTeamPlayersUseCaseImpl> {
  /**
   * Holds a Provider of PlayerDataProvider; the field name drops the Provider suffix the other
   * fields use, so it refers to the wrapper, not the data provider itself.
   */
  private final Provider<PlayerDataProvider> playerDataProvider;

  private final Provider<PlayerModelParser> playerModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdateAllTeamPlayersUseCaseImpl_Factory(Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerDataProvider = playerDataProvider;
    this.playerModelParserProvider = playerModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves the data provider, the parser and the dispatchers, in that order, and
   * builds a new use case.
   */
  @Override
  public UpdateAllTeamPlayersUseCaseImpl get() {
    return newInstance(playerDataProvider.get(), playerModelParserProvider.get(), dispatchersProvider.get());
  }

  public static UpdateAllTeamPlayersUseCaseImpl_Factory create(
      Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdateAllTeamPlayersUseCaseImpl_Factory(playerDataProvider, playerModelParserProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the use case constructor: data provider, then parser, then
   * dispatchers.
   */
  public static UpdateAllTeamPlayersUseCaseImpl newInstance(PlayerDataProvider playerDataProvider,
      PlayerModelParser playerModelParser, AppDispatchers dispatchers) {
    return new UpdateAllTeamPlayersUseCaseImpl(playerDataProvider, playerModelParser, dispatchers);
  }
}
