/*
 * Creates LoadPlayerUseCaseImpl from a PlayerDataProvider, a PlayerModelParser and AppDispatchers.
 * Unlike the repository-based factories around it, its first dependency is a PlayerDataProvider
 * from the data package. All three values are taken from providers in get() and passed on to
 * newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.data.dataprovider.PlayerDataProvider;
import ru.cydatra.android.domain.modelparser.PlayerModelParser;

public final class LoadPlayerUseCaseImpl_Factory implements Factory<LoadPlayerUseCaseImpl> {
  /**
   * Despite lacking the Provider suffix, this field is a Provider wrapping a PlayerDataProvider.
   * get() must call its get() to obtain the PlayerDataProvider itself.
   */
  private final Provider<PlayerDataProvider> playerDataProvider;

  private final Provider<PlayerModelParser> playerModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPlayerUseCaseImpl_Factory(Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Stores the providers only; no player data source is obtained until get().
    this.playerDataProvider = playerDataProvider;
    this.playerModelParserProvider = playerModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadPlayerUseCaseImpl get() {
    // Each call resolves data provider, parser and dispatchers in that order and returns a new use
    // case.
    return newInstance(playerDataProvider.get(), playerModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPlayerUseCaseImpl_Factory create(
      Provider<PlayerDataProvider> playerDataProvider,
      Provider<PlayerModelParser> playerModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadPlayerUseCaseImpl_Factory(playerDataProvider, playerModelParserProvider, dispatchersProvider);
  }

  public static LoadPlayerUseCaseImpl newInstance(PlayerDataProvider playerDataProvider,
      PlayerModelParser playerModelParser, AppDispatchers dispatchers) {
    // The argument order must mirror the LoadPlayerUseCaseImpl constructor and change whenever it
    // does.
    return new LoadPlayerUseCaseImpl(playerDataProvider, playerModelParser, dispatchers);
  }
}
