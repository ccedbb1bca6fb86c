/*
 * Builds NationalCupViewModel instances for injection by taking one value from each of four
 * providers and passing them to the view model's constructor. The providers are stored when the
 * factory is made and are read only inside get(), so each get() call asks all four again and
 * builds a new view model. create() wraps providers in a factory, while newInstance() takes values
 * that are already resolved.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.national_cup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.domain.usecase.LoadNextTableUseCase;
import ru.cydatra.android.domain.usecase.LoadPreviousTableUseCase;
import ru.cydatra.android.model.SessionData;

public final class NationalCupViewModel_Factory implements Factory<NationalCupViewModel> {
  private final Provider<LoadNextTableUseCase> loadNextTableUseCaseProvider;

  private final Provider<LoadPreviousTableUseCase> loadPreviousTableUseCaseProvider;

  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  private final Provider<SessionData> sessionDataProvider;

  public NationalCupViewModel_Factory(
      Provider<LoadNextTableUseCase> loadNextTableUseCaseProvider,
      Provider<LoadPreviousTableUseCase> loadPreviousTableUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.loadNextTableUseCaseProvider = loadNextTableUseCaseProvider;
    this.loadPreviousTableUseCaseProvider = loadPreviousTableUseCaseProvider;
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public NationalCupViewModel get() {
    // Values are resolved left to right in the constructor's parameter order; if any provider
    // throws, no view model is built.
    return newInstance(loadNextTableUseCaseProvider.get(), loadPreviousTableUseCaseProvider.get(), loadMatchReportUseCaseProvider.get(), sessionDataProvider.get());
  }

  public static NationalCupViewModel_Factory create(
      Provider<LoadNextTableUseCase> loadNextTableUseCaseProvider,
      Provider<LoadPreviousTableUseCase> loadPreviousTableUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new NationalCupViewModel_Factory(loadNextTableUseCaseProvider, loadPreviousTableUseCaseProvider, loadMatchReportUseCaseProvider, sessionDataProvider);
  }

  /**
   * Static, so a caller holding resolved use cases and session data can build the view model
   * without wrapping them in providers.
   */
  public static NationalCupViewModel newInstance(LoadNextTableUseCase loadNextTableUseCase,
      LoadPreviousTableUseCase loadPreviousTableUseCase,
      LoadMatchReportUseCase loadMatchReportUseCase, SessionData sessionData) {
    return new NationalCupViewModel(loadNextTableUseCase, loadPreviousTableUseCase, loadMatchReportUseCase, sessionData);
  }
}
