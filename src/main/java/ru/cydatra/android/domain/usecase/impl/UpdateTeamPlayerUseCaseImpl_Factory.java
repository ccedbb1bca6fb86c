/*
 * Supplies UpdateTeamPlayerUseCaseImpl objects built from a PlayerDataProvider, a
 * PlayerModelParser and an AppDispatchers, each taken from its own provider. The dependency set
 * matches UpdateAllTeamPlayersUseCaseImpl_Factory. get resolves all three in declaration order and
 * passes them to newInstance, which calls the constructor once per request.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.PlayerDataProvider;
import ru.cydatra.android.domain.modelparser.PlayerModelParser;

public final class UpdateTeamPlayerUseCaseImpl_Factory implements Factory<UpdateTeamPlayerUseCaseImpl> {
  /**
   * Wraps the PlayerDataProvider in a Provider; despite the field name, get must be called on it
   * to obtain the data provider.
   */
  private final Provider<PlayerDataProvider> playerDataProvider;

  private final Provider<PlayerModelParser> playerModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdateTeamPlayerUseCaseImpl_Factory(Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerDataProvider = playerDataProvider;
    this.playerModelParserProvider = playerModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves data provider, parser and dispatchers in that order on each call, so every call
   * returns a separate use case object.
   */
  @Override
  public UpdateTeamPlayerUseCaseImpl get() {
    return newInstance(playerDataProvider.get(), playerModelParserProvider.get(), dispatchersProvider.get());
  }

  public static UpdateTeamPlayerUseCaseImpl_Factory create(
      Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdateTeamPlayerUseCaseImpl_Factory(playerDataProvider, playerModelParserProvider, dispatchersProvider);
  }

  /**
   * Parameters are passed to the constructor unchanged and in the same order, so reordering them
   * here would have to match the use case constructor.
   */
  public static UpdateTeamPlayerUseCaseImpl newInstance(PlayerDataProvider playerDataProvider,
      PlayerModelParser playerModelParser, AppDispatchers dispatchers) {
    return new UpdateTeamPlayerUseCaseImpl(playerDataProvider, playerModelParser, dispatchers);
  }
}
