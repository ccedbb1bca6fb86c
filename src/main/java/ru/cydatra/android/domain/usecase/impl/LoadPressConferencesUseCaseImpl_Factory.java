/*
 * Builds LoadPressConferencesUseCaseImpl objects for Dagger from three injected providers: a press
 * conference repository, a list model parser and the app dispatchers. The static create only wraps
 * the providers. Each get pulls values from them and hands them to newInstance, which calls the
 * use case constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser;
import ru.cydatra.android.domain.repository.PressConferenceRepository;

public final class LoadPressConferencesUseCaseImpl_Factory implements Factory<LoadPressConferencesUseCaseImpl> {
  /**
   * The repository is held as a provider, not resolved, so it is fetched only when get runs, not
   * when the factory is built.
   */
  private final Provider<PressConferenceRepository> repoProvider;

  private final Provider<PressConferenceListModelParser> pressConferenceListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPressConferencesUseCaseImpl_Factory(
      Provider<PressConferenceRepository> repoProvider,
      Provider<PressConferenceListModelParser> pressConferenceListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.pressConferenceListModelParserProvider = pressConferenceListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves all three providers left to right (repository, parser, dispatchers) and
   * returns a new use case. The factory itself caches nothing between calls.
   */
  @Override
  public LoadPressConferencesUseCaseImpl get() {
    return newInstance(repoProvider.get(), pressConferenceListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPressConferencesUseCaseImpl_Factory create(
      Provider<PressConferenceRepository> repoProvider,
      Provider<PressConferenceListModelParser> pressConferenceListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadPressConferencesUseCaseImpl_Factory(repoProvider, pressConferenceListModelParserProvider, dispatchersProvider);
  }

  /**
   * Direct constructor path that skips the providers, for callers that already hold the three
   * dependencies.
   */
  public static LoadPressConferencesUseCaseImpl newInstance(PressConferenceRepository repo,
      PressConferenceListModelParser pressConferenceListModelParser, AppDispatchers dispatchers) {
    return new LoadPressConferencesUseCaseImpl(repo, pressConferenceListModelParser, dispatchers);
  }
}
