/*
 * Builds PlayerMarketViewModel objects for Dagger from six providers. They supply a player ad
 * repository, a player ad list parser, the use cases LoadPlayerUseCase, LoadPlayerTransfersUseCase
 * and LoadPlayerAdsUseCase, and SessionData. The constructor and create() only store the
 * providers, and nothing is resolved until get() runs. get() asks each provider for one value, in
 * the constructor's parameter order, and passes all six to newInstance, which calls the view
 * model's constructor.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.modelparser.PlayerAdListModelParser;
import ru.cydatra.android.domain.repository.PlayerAdRepository;
import ru.cydatra.android.domain.usecase.LoadPlayerAdsUseCase;
import ru.cydatra.android.domain.usecase.LoadPlayerTransfersUseCase;
import ru.cydatra.android.domain.usecase.LoadPlayerUseCase;
import ru.cydatra.android.model.SessionData;

public final class PlayerMarketViewModel_Factory implements Factory<PlayerMarketViewModel> {
  private final Provider<PlayerAdRepository> playerAdRepositoryProvider;

  private final Provider<PlayerAdListModelParser> playerAdListModelParserProvider;

  private final Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider;

  private final Provider<LoadPlayerTransfersUseCase> loadPlayerTransfersUseCaseProvider;

  private final Provider<LoadPlayerAdsUseCase> loadPlayerAdsUseCaseProvider;

  /**
   * SessionData also comes through a provider, so each new view model receives whatever that
   * provider returns at the moment get() is called.
   */
  private final Provider<SessionData> sessionDataProvider;

  public PlayerMarketViewModel_Factory(Provider<PlayerAdRepository> playerAdRepositoryProvider,
      Provider<PlayerAdListModelParser> playerAdListModelParserProvider,
      Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider,
      Provider<LoadPlayerTransfersUseCase> loadPlayerTransfersUseCaseProvider,
      Provider<LoadPlayerAdsUseCase> loadPlayerAdsUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.playerAdRepositoryProvider = playerAdRepositoryProvider;
    this.playerAdListModelParserProvider = playerAdListModelParserProvider;
    this.loadPlayerUseCaseProvider = loadPlayerUseCaseProvider;
    this.loadPlayerTransfersUseCaseProvider = loadPlayerTransfersUseCaseProvider;
    this.loadPlayerAdsUseCaseProvider = loadPlayerAdsUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public PlayerMarketViewModel get() {
    // Arguments are passed by position. Because all six parameter types differ, putting them in
    // the wrong order fails to compile rather than wiring the wrong object.
    return newInstance(playerAdRepositoryProvider.get(), playerAdListModelParserProvider.get(), loadPlayerUseCaseProvider.get(), loadPlayerTransfersUseCaseProvider.get(), loadPlayerAdsUseCaseProvider.get(), sessionDataProvider.get());
  }

  /**
   * This returns a new factory on every call. There is no shared instance, because the factory
   * carries the providers given to it.
   */
  public static PlayerMarketViewModel_Factory create(
      Provider<PlayerAdRepository> playerAdRepositoryProvider,
      Provider<PlayerAdListModelParser> playerAdListModelParserProvider,
      Provider<LoadPlayerUseCase> loadPlayerUseCaseProvider,
      Provider<LoadPlayerTransfersUseCase> loadPlayerTransfersUseCaseProvider,
      Provider<LoadPlayerAdsUseCase> loadPlayerAdsUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new PlayerMarketViewModel_Factory(playerAdRepositoryProvider, playerAdListModelParserProvider, loadPlayerUseCaseProvider, loadPlayerTransfersUseCaseProvider, loadPlayerAdsUseCaseProvider, sessionDataProvider);
  }

  /**
   * Takes dependencies that are already resolved, so the view model can be built with no providers
   * at all. It adds no checks and passes each argument straight to the constructor.
   */
  public static PlayerMarketViewModel newInstance(PlayerAdRepository playerAdRepository,
      PlayerAdListModelParser playerAdListModelParser, LoadPlayerUseCase loadPlayerUseCase,
      LoadPlayerTransfersUseCase loadPlayerTransfersUseCase,
      LoadPlayerAdsUseCase loadPlayerAdsUseCase, SessionData sessionData) {
    return new PlayerMarketViewModel(playerAdRepository, playerAdListModelParser, loadPlayerUseCase, loadPlayerTransfersUseCase, loadPlayerAdsUseCase, sessionData);
  }
}
