/*
 * Builds PlayerTransferListModelParserImpl from a PlayerDataProvider, a PlayerModelParser and an
 * AppDispatchers, each resolved from its own Provider only when get runs. get resolves them left
 * to right and passes them to newInstance, which calls the constructor in the same order. Every
 * get yields a new parser, and this class holds only the three providers, with no parser state.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.PlayerDataProvider;
import ru.cydatra.android.domain.modelparser.PlayerModelParser;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerTransferListModelParserImpl_Factory implements Factory<PlayerTransferListModelParserImpl> {
  // Despite its name, this field is a Provider that yields a PlayerDataProvider.
  private final Provider<PlayerDataProvider> playerDataProvider;

  private final Provider<PlayerModelParser> playerModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public PlayerTransferListModelParserImpl_Factory(
      Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.playerDataProvider = playerDataProvider;
    this.playerModelParserProvider = playerModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PlayerTransferListModelParserImpl get() {
    // If any provider throws, the providers after it are never asked and no parser is built.
    return newInstance(playerDataProvider.get(), playerModelParserProvider.get(), dispatchersProvider.get());
  }

  public static PlayerTransferListModelParserImpl_Factory create(
      Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new PlayerTransferListModelParserImpl_Factory(playerDataProvider, playerModelParserProvider, dispatchersProvider);
  }

  // Public static helper that builds the parser from values that are already resolved, without
  // going through the providers.
  public static PlayerTransferListModelParserImpl newInstance(
      PlayerDataProvider playerDataProvider, PlayerModelParser playerModelParser,
      AppDispatchers dispatchers) {
    return new PlayerTransferListModelParserImpl(playerDataProvider, playerModelParser, dispatchers);
  }
}
