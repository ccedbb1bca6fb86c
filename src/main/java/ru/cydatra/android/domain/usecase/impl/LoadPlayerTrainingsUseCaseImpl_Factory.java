/*
 * Builds LoadPlayerTrainingsUseCaseImpl from a PlayerRepository, a PlayerTrainingModelParser and
 * AppDispatchers. The factory keeps the three providers and defers all lookups to get(). get()
 * resolves them and passes the values to newInstance, which is the only place the use case
 * constructor is called.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.PlayerTrainingModelParser;
import ru.cydatra.android.domain.repository.PlayerRepository;

public final class LoadPlayerTrainingsUseCaseImpl_Factory implements Factory<LoadPlayerTrainingsUseCaseImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<PlayerTrainingModelParser> playerTrainingModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPlayerTrainingsUseCaseImpl_Factory(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerTrainingModelParser> playerTrainingModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Assignments only; a null provider is stored as is and fails later, inside get().
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.playerTrainingModelParserProvider = playerTrainingModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadPlayerTrainingsUseCaseImpl get() {
    // Resolves repository, parser and dispatchers in that order each time, and hands back a fresh
    // use case rather than a cached one.
    return newInstance(playerRepositoryProvider.get(), playerTrainingModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPlayerTrainingsUseCaseImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<PlayerTrainingModelParser> playerTrainingModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Equivalent to calling the constructor; it returns a new factory bound to the same three
    // providers.
    return new LoadPlayerTrainingsUseCaseImpl_Factory(playerRepositoryProvider, playerTrainingModelParserProvider, dispatchersProvider);
  }

  public static LoadPlayerTrainingsUseCaseImpl newInstance(PlayerRepository playerRepository,
      PlayerTrainingModelParser playerTrainingModelParser, AppDispatchers dispatchers) {
    // Parameter order must track the LoadPlayerTrainingsUseCaseImpl constructor. A mismatch in
    // type stops compilation, but two swapped parameters of the same type would compile and still
    // be wrong.
    return new LoadPlayerTrainingsUseCaseImpl(playerRepository, playerTrainingModelParser, dispatchers);
  }
}
