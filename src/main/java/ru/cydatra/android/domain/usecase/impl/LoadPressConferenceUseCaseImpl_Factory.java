/*
 * Builds LoadPressConferenceUseCaseImpl from a PressConferenceRepository, a
 * PressConferenceModelParser and AppDispatchers. The factory holds the three providers fixed from
 * construction. Every get() draws one value from each provider and builds the use case through
 * newInstance. newInstance is also public, so callers with ready objects, such as a test using
 * hand-made dependencies, can skip the providers.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.PressConferenceModelParser;
import ru.cydatra.android.domain.repository.PressConferenceRepository;

public final class LoadPressConferenceUseCaseImpl_Factory implements Factory<LoadPressConferenceUseCaseImpl> {
  private final Provider<PressConferenceRepository> pressConferenceRepositoryProvider;

  private final Provider<PressConferenceModelParser> pressConferenceModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadPressConferenceUseCaseImpl_Factory(
      Provider<PressConferenceRepository> pressConferenceRepositoryProvider,
      Provider<PressConferenceModelParser> pressConferenceModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // The constructor performs no null checks. A missing provider therefore surfaces as a
    // NullPointerException only when get() reaches it.
    this.pressConferenceRepositoryProvider = pressConferenceRepositoryProvider;
    this.pressConferenceModelParserProvider = pressConferenceModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadPressConferenceUseCaseImpl get() {
    // Providers are asked in field order on each call. Because nothing is cached, two calls give
    // two distinct use case objects.
    return newInstance(pressConferenceRepositoryProvider.get(), pressConferenceModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadPressConferenceUseCaseImpl_Factory create(
      Provider<PressConferenceRepository> pressConferenceRepositoryProvider,
      Provider<PressConferenceModelParser> pressConferenceModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Produces a factory equivalent to one built with the public constructor from the same
    // providers.
    return new LoadPressConferenceUseCaseImpl_Factory(pressConferenceRepositoryProvider, pressConferenceModelParserProvider, dispatchersProvider);
  }

  public static LoadPressConferenceUseCaseImpl newInstance(
      PressConferenceRepository pressConferenceRepository,
      PressConferenceModelParser pressConferenceModelParser, AppDispatchers dispatchers) {
    // If the LoadPressConferenceUseCaseImpl constructor changes its parameters, this call, the
    // newInstance signature, get(), the fields and create() must all be updated together to stay
    // aligned.
    return new LoadPressConferenceUseCaseImpl(pressConferenceRepository, pressConferenceModelParser, dispatchers);
  }
}
