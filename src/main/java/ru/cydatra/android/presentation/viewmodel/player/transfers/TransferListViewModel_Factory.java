/*
 * Builds TransferListViewModel objects for Dagger from two providers, one for PlayerRepository and
 * one for PlayerTransferListModelParser. The constructor and create() only store the providers.
 * get() resolves both and passes them to newInstance, which runs the view model's constructor.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class TransferListViewModel_Factory implements Factory<TransferListViewModel> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<PlayerTransferListModelParser> playerTransferListModelParserProvider;

  public TransferListViewModel_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerTransferListModelParser> playerTransferListModelParserProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.playerTransferListModelParserProvider = playerTransferListModelParserProvider;
  }

  @Override
  public TransferListViewModel get() {
    // Both dependencies are fetched on every call, repository first and parser second, and each
    // call yields a new view model. The factory caches neither value.
    return newInstance(playerRepositoryProvider.get(), playerTransferListModelParserProvider.get());
  }

  public static TransferListViewModel_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerTransferListModelParser> playerTransferListModelParserProvider) {
    // This returns a new factory each time. Unlike the key factories, it has providers to hold, so
    // it is not a shared singleton.
    return new TransferListViewModel_Factory(playerRepositoryProvider, playerTransferListModelParserProvider);
  }

  public static TransferListViewModel newInstance(PlayerRepository playerRepository,
      PlayerTransferListModelParser playerTransferListModelParser) {
    // The argument order follows the constructor, and the two distinct types make a swap a compile
    // error.
    return new TransferListViewModel(playerRepository, playerTransferListModelParser);
  }
}
