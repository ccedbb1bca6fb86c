/*
 * Builds LoadYouthPlayerSelectionsUseCaseImpl instances from providers of a youth player
 * repository, a youth player selection list model parser and dispatchers. The factory keeps the
 * providers unresolved and only calls them inside get(). get() passes the three results to
 * newInstance, so each call constructs a distinct use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.YouthPlayerSelectionListModelParser;
import ru.cydatra.android.domain.repository.YouthPlayerRepository;

public final class LoadYouthPlayerSelectionsUseCaseImpl_Factory implements Factory<LoadYouthPlayerSelectionsUseCaseImpl> {
  private final Provider<YouthPlayerRepository> youthPlayerRepositoryProvider;

  /**
   * Supplies the selection list parser that the use case receives as its second constructor
   * argument.
   */
  private final Provider<YouthPlayerSelectionListModelParser> youthPlayerSelectionListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadYouthPlayerSelectionsUseCaseImpl_Factory(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<YouthPlayerSelectionListModelParser> youthPlayerSelectionListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.youthPlayerRepositoryProvider = youthPlayerRepositoryProvider;
    this.youthPlayerSelectionListModelParserProvider = youthPlayerSelectionListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadYouthPlayerSelectionsUseCaseImpl get() {
    // Resolution order follows the argument list, so a failing repository provider prevents the
    // parser and dispatchers providers from being called at all.
    return newInstance(youthPlayerRepositoryProvider.get(), youthPlayerSelectionListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadYouthPlayerSelectionsUseCaseImpl_Factory create(
      Provider<YouthPlayerRepository> youthPlayerRepositoryProvider,
      Provider<YouthPlayerSelectionListModelParser> youthPlayerSelectionListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadYouthPlayerSelectionsUseCaseImpl_Factory(youthPlayerRepositoryProvider, youthPlayerSelectionListModelParserProvider, dispatchersProvider);
  }

  /**
   * Constructs the use case straight from resolved dependencies; get() delegates here after
   * resolving its providers.
   */
  public static LoadYouthPlayerSelectionsUseCaseImpl newInstance(
      YouthPlayerRepository youthPlayerRepository,
      YouthPlayerSelectionListModelParser youthPlayerSelectionListModelParser,
      AppDispatchers dispatchers) {
    return new LoadYouthPlayerSelectionsUseCaseImpl(youthPlayerRepository, youthPlayerSelectionListModelParser, dispatchers);
  }
}
