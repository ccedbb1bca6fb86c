/*
 * Builds TablesViewModel instances for dependency injection. The factory keeps one provider for
 * each constructor dependency: the next-table, previous-table and match-report use cases plus
 * SessionData. Each get() takes a value from every provider and hands all four to newInstance,
 * which calls the constructor in a fixed parameter order. The public constructor and the static
 * create method are two equivalent ways to build the factory.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.domain.usecase.LoadNextTableUseCase;
import ru.cydatra.android.domain.usecase.LoadPreviousTableUseCase;
import ru.cydatra.android.model.SessionData;

public final class TablesViewModel_Factory implements Factory<TablesViewModel> {
  private final Provider<LoadNextTableUseCase> loadNextTableUseCaseProvider;

  private final Provider<LoadPreviousTableUseCase> loadPreviousTableUseCaseProvider;

  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  /**
   * SessionData is injected alongside the use cases. Whether each view model sees the same
   * instance depends on the scope of this provider's binding.
   */
  private final Provider<SessionData> sessionDataProvider;

  public TablesViewModel_Factory(Provider<LoadNextTableUseCase> loadNextTableUseCaseProvider,
      Provider<LoadPreviousTableUseCase> loadPreviousTableUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.loadNextTableUseCaseProvider = loadNextTableUseCaseProvider;
    this.loadPreviousTableUseCaseProvider = loadPreviousTableUseCaseProvider;
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public TablesViewModel get() {
    // The providers are read in constructor-argument order on every call, so each get() yields a
    // fresh view model.
    return newInstance(loadNextTableUseCaseProvider.get(), loadPreviousTableUseCaseProvider.get(), loadMatchReportUseCaseProvider.get(), sessionDataProvider.get());
  }

  public static TablesViewModel_Factory create(
      Provider<LoadNextTableUseCase> loadNextTableUseCaseProvider,
      Provider<LoadPreviousTableUseCase> loadPreviousTableUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new TablesViewModel_Factory(loadNextTableUseCaseProvider, loadPreviousTableUseCaseProvider, loadMatchReportUseCaseProvider, sessionDataProvider);
  }

  public static TablesViewModel newInstance(LoadNextTableUseCase lntuc,
      LoadPreviousTableUseCase lptuc, LoadMatchReportUseCase lmruc, SessionData data) {
    return new TablesViewModel(lntuc, lptuc, lmruc, data);
  }
}
