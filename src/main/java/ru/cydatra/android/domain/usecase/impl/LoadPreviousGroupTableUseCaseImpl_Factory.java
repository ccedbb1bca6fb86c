/*
 * Supplies LoadPreviousGroupTableUseCaseImpl instances to Dagger from a tournament table
 * repository, a group table model parser and the app dispatchers. The providers are stored at
 * construction and queried only when get runs, so building the factory does not build any
 * dependency.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.MatchGroupTableModelParser;
import ru.cydatra.android.domain.repository.TournamentTableRepository;

/**
 * Implements Dagger's Factory, whose get must return a ready instance. No scoping or caching
 * happens in this class.
 */
public final class LoadPreviousGroupTableUseCaseImpl_Factory implements Factory<LoadPreviousGroupTableUseCaseImpl> {
  private final Provider<TournamentTableRepository> tableRepositoryProvider;

  private final Provider<MatchGroupTableModelParser> groupTableModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPreviousGroupTableUseCaseImpl_Factory(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<MatchGroupTableModelParser> groupTableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.groupTableModelParserProvider = groupTableModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The argument order is repository, parser, dispatchers, which matches the parameter order of
   * newInstance and of the use case constructor.
   */
  @Override
  public LoadPreviousGroupTableUseCaseImpl get() {
    return newInstance(tableRepositoryProvider.get(), groupTableModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. It only stores the three providers.
   */
  public static LoadPreviousGroupTableUseCaseImpl_Factory create(
      Provider<TournamentTableRepository> tableRepositoryProvider,
      Provider<MatchGroupTableModelParser> groupTableModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadPreviousGroupTableUseCaseImpl_Factory(tableRepositoryProvider, groupTableModelParserProvider, dispatchersProvider);
  }

  public static LoadPreviousGroupTableUseCaseImpl newInstance(
      TournamentTableRepository tableRepository, MatchGroupTableModelParser groupTableModelParser,
      AppDispatchers dispatchers) {
    return new LoadPreviousGroupTableUseCaseImpl(tableRepository, groupTableModelParser, dispatchers);
  }
}
