/*
 * Produces LoadPlayerTransferInfoUseCaseImpl from a PlayerRepository, a TransferInfoModelParser
 * and AppDispatchers. Nothing is resolved when the factory is built. On each get(), the three
 * providers are read and their values go to newInstance, which invokes the use case constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.TransferInfoModelParser;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class LoadPlayerTransferInfoUseCaseImpl_Factory implements Factory<LoadPlayerTransferInfoUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<TransferInfoModelParser> transferInfoModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPlayerTransferInfoUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<TransferInfoModelParser> transferInfoModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Only stores the providers, so creating the factory never triggers creation of its
    // dependencies.
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.transferInfoModelParserProvider = transferInfoModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadPlayerTransferInfoUseCaseImpl get() {
    // Each call queries all three providers again and builds a separate use case object.
    return newInstance(playerRepositoryProvider.get(), transferInfoModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPlayerTransferInfoUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<TransferInfoModelParser> transferInfoModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // create() exists alongside the public constructor; both yield an equivalent factory.
    return new LoadPlayerTransferInfoUseCaseImpl_Factory(playerRepositoryProvider, transferInfoModelParserProvider, dispatchersProvider);
  }

  public static LoadPlayerTransferInfoUseCaseImpl newInstance(PlayerRepository playerRepository,
      TransferInfoModelParser transferInfoModelParser, AppDispatchers dispatchers) {
    // The arguments must stay in the same order as the LoadPlayerTransferInfoUseCaseImpl
    // constructor. Changing that constructor means updating this method, get(), the fields and
    // both factory entry points.
    return new LoadPlayerTransferInfoUseCaseImpl(playerRepository, transferInfoModelParser, dispatchers);
  }
}
