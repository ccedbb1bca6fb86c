/*
 * Builds LoadYouthPlayersUseCaseImpl instances from providers of a youth player repository, a
 * youth player list model parser and dispatchers. Providers are stored at construction and
 * resolved only when get() runs. get() then calls newInstance with the three values, so every call
 * yields a newly constructed use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.YouthPlayerListModelParser;
import ru.cydatra.android.domain.repository.YouthPlayerRepository;

public final class LoadYouthPlayersUseCaseImpl_Factory implements Factory<LoadYouthPlayersUseCaseImpl> {
  /**
   * Queried on every get() call; the factory keeps no resolved repository of its own.
   */
  private final Provider<YouthPlayerRepository> youthPlayerRepositoryProvider;

  private final Provider<YouthPlayerListModelParser> youthPlayerListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadYouthPlayersUseCaseImpl_Factory(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<YouthPlayerListModelParser> youthPlayerListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.youthPlayerRepositoryProvider = youthPlayerRepositoryProvider;
    this.youthPlayerListModelParserProvider = youthPlayerListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadYouthPlayersUseCaseImpl get() {
    // Arguments are evaluated left to right, so the repository provider runs first and the
    // dispatchers provider last.
    return newInstance(youthPlayerRepositoryProvider.get(), youthPlayerListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadYouthPlayersUseCaseImpl_Factory create(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<YouthPlayerListModelParser> youthPlayerListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Wraps the providers in a new factory without resolving any of them.
    return new LoadYouthPlayersUseCaseImpl_Factory(youthPlayerRepositoryProvider, youthPlayerListModelParserProvider, dispatchersProvider);
  }

  public static LoadYouthPlayersUseCaseImpl newInstance(YouthPlayerRepository youthPlayerRepository,
      YouthPlayerListModelParser youthPlayerListModelParser, AppDispatchers dispatchers) {
    return new LoadYouthPlayersUseCaseImpl(youthPlayerRepository, youthPlayerListModelParser, dispatchers);
  }
}
