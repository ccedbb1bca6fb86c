/*
 * Builds LoadPlayerTransfersUseCaseImpl from a PlayerRepository, a PlayerTransferListModelParser
 * and AppDispatchers. The repository type is shared with the trainings and transfer info
 * factories; only the parser differs. Providers are held until get() asks them for values and
 * passes those to newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class LoadPlayerTransfersUseCaseImpl_Factory implements Factory<LoadPlayerTransfersUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<PlayerTransferListModelParser> playerTransferListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPlayerTransfersUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerTransferListModelParser> playerTransferListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Providers are stored without validation, and none of them is invoked yet.
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.playerTransferListModelParserProvider = playerTransferListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadPlayerTransfersUseCaseImpl get() {
    // Calls the providers in field order on every request, so each result is a newly constructed
    // use case.
    return newInstance(playerRepositoryProvider.get(), playerTransferListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPlayerTransfersUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerTransferListModelParser> playerTransferListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Returns a new factory wrapping the given providers; it is interchangeable with the
    // constructor.
    return new LoadPlayerTransfersUseCaseImpl_Factory(playerRepositoryProvider, playerTransferListModelParserProvider, dispatchersProvider);
  }

  public static LoadPlayerTransfersUseCaseImpl newInstance(PlayerRepository playerRepository,
      PlayerTransferListModelParser playerTransferListModelParser, AppDispatchers dispatchers) {
    // Keep this argument order in step with the use case constructor when either one changes.
    return new LoadPlayerTransfersUseCaseImpl(playerRepository, playerTransferListModelParser, dispatchers);
  }
}
