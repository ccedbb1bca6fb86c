/*
 * Creates PressConferenceViewModel instances from four dependencies: a repository, a list model
 * parser and two loading use cases. Each is kept as a Provider and resolved only when get() runs,
 * so building the factory builds none of them. get() resolves the four in constructor order and
 * passes the results to newInstance, which calls the constructor; create() wraps the providers in
 * a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.pressconference;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser;
import ru.cydatra.android.domain.repository.PressConferenceRepository;
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase;
import ru.cydatra.android.domain.usecase.LoadPressConferencesUseCase;

public final class PressConferenceViewModel_Factory implements Factory<PressConferenceViewModel> {
  /**
   * Provider fields rather than instances, so each get() resolves dependencies at call time and
   * follows whatever scope each binding has.
   */
  private final Provider<PressConferenceRepository> pressConferenceRepositoryProvider;

  private final Provider<PressConferenceListModelParser> pressConferenceListModelParserProvider;

  private final Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider;

  private final Provider<LoadPressConferencesUseCase> loadPressConferencesUseCaseProvider;

  /**
   * Stores the four providers without calling any of them.
   */
  public PressConferenceViewModel_Factory(
      Provider<PressConferenceRepository> pressConferenceRepositoryProvider,
      Provider<PressConferenceListModelParser> pressConferenceListModelParserProvider,
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider,
      Provider<LoadPressConferencesUseCase> loadPressConferencesUseCaseProvider) {
    this.pressConferenceRepositoryProvider = pressConferenceRepositoryProvider;
    this.pressConferenceListModelParserProvider = pressConferenceListModelParserProvider;
    this.loadPressConferenceUseCaseProvider = loadPressConferenceUseCaseProvider;
    this.loadPressConferencesUseCaseProvider = loadPressConferencesUseCaseProvider;
  }

  @Override
  public PressConferenceViewModel get() {
    // Providers are resolved left to right, repository first and LoadPressConferencesUseCase last,
    // so any work done while resolving them happens in that order.
    return newInstance(pressConferenceRepositoryProvider.get(), pressConferenceListModelParserProvider.get(), loadPressConferenceUseCaseProvider.get(), loadPressConferencesUseCaseProvider.get());
  }

  public static PressConferenceViewModel_Factory create(
      Provider<PressConferenceRepository> pressConferenceRepositoryProvider,
      Provider<PressConferenceListModelParser> pressConferenceListModelParserProvider,
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider,
      Provider<LoadPressConferencesUseCase> loadPressConferencesUseCaseProvider) {
    return new PressConferenceViewModel_Factory(pressConferenceRepositoryProvider, pressConferenceListModelParserProvider, loadPressConferenceUseCaseProvider, loadPressConferencesUseCaseProvider);
  }

  /**
   * Takes dependencies that are already built, so callers holding them can skip the providers;
   * lpcuc is the LoadPressConferenceUseCase and lpcsuc the LoadPressConferencesUseCase.
   */
  public static PressConferenceViewModel newInstance(PressConferenceRepository pressConferenceRepository,
      PressConferenceListModelParser pressConferenceListModelParser,
      LoadPressConferenceUseCase lpcuc, LoadPressConferencesUseCase lpcsuc) {
    return new PressConferenceViewModel(pressConferenceRepository, pressConferenceListModelParser, lpcuc, lpcsuc);
  }
}
