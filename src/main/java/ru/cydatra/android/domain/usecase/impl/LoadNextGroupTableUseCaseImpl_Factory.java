/*
 * Builds LoadNextGroupTableUseCaseImpl from a TournamentTableRepository, a
 * MatchGroupTableModelParser and AppDispatchers. The factory holds only providers, never resolved
 * objects. get() draws one value from each provider and forwards them to newInstance. newInstance
 * is public static, so code that already has the three dependencies can construct the use case
 * without the factory.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

public final class LoadNextGroupTableUseCaseImpl_Factory implements Factory<LoadNextGroupTableUseCaseImpl> {
  private final Provider<TournamentTableRepository> tableRepositoryProvider;

  private final Provider<MatchGroupTableModelParser> groupTableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadNextGroupTableUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<MatchGroupTableModelParser> groupTableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The providers are assigned as passed; a null one is not detected until get() dereferences
    // it.
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.groupTableModelParserProvider = groupTableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadNextGroupTableUseCaseImpl get() {
    // Providers are read in field order, and each call constructs a distinct use case object.
    return newInstance(tableRepositoryProvider.get(), groupTableModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadNextGroupTableUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<MatchGroupTableModelParser> groupTableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadNextGroupTableUseCaseImpl_Factory(tableRepositoryProvider, groupTableModelParserProvider, dispatchersProvider);
  }

  public static LoadNextGroupTableUseCaseImpl newInstance(
      TournamentTableRepository tableRepository, MatchGroupTableModelParser groupTableModelParser,
      AppDispatchers dispatchers) {
    // If the LoadNextGroupTableUseCaseImpl constructor changes its parameters, this call, get()
    // and create() must be updated together.
    return new LoadNextGroupTableUseCaseImpl(tableRepository, groupTableModelParser, dispatchers);
  }
}
