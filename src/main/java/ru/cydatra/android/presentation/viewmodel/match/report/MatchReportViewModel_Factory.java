/*
 * Builds MatchReportViewModel for Dagger from three providers: the match report use case, the cup
 * variant of the match report use case, and the press-conference use case. The constructor only
 * stores the providers. Each get() pulls one value from each provider and passes them to
 * newInstance, which calls the view model's constructor. create() is the static entry point for
 * wiring, and newInstance can be called directly when the three use cases are already at hand.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportForCupsUseCase;
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase;

public final class MatchReportViewModel_Factory implements Factory<MatchReportViewModel> {
  /**
   * Each of these three providers is read again on every get(), not cached by this factory.
   */
  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  private final Provider<LoadMatchReportForCupsUseCase> loadMatchReportForCupsUseCaseProvider;

  private final Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider;

  public MatchReportViewModel_Factory(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<LoadMatchReportForCupsUseCase> loadMatchReportForCupsUseCaseProvider,
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider) {
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
    this.loadMatchReportForCupsUseCaseProvider = loadMatchReportForCupsUseCaseProvider;
    this.loadPressConferenceUseCaseProvider = loadPressConferenceUseCaseProvider;
  }

  @Override
  public MatchReportViewModel get() {
    // Argument order here is match report, cup match report, press conference, which is the order
    // newInstance and the view model constructor expect. Swapping two providers of different types
    // would fail to compile, but the order still has to follow the constructor. A new view model
    // is made on each call.
    return newInstance(loadMatchReportUseCaseProvider.get(), loadMatchReportForCupsUseCaseProvider.get(), loadPressConferenceUseCaseProvider.get());
  }

  public static MatchReportViewModel_Factory create(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<LoadMatchReportForCupsUseCase> loadMatchReportForCupsUseCaseProvider,
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider) {
    return new MatchReportViewModel_Factory(loadMatchReportUseCaseProvider, loadMatchReportForCupsUseCaseProvider, loadPressConferenceUseCaseProvider);
  }

  /**
   * Calls the constructor directly, so any change to the view model's parameters must be mirrored
   * here and in get().
   */
  public static MatchReportViewModel newInstance(LoadMatchReportUseCase loadMatchReportUseCase,
      LoadMatchReportForCupsUseCase loadMatchReportForCupsUseCase,
      LoadPressConferenceUseCase loadPressConferenceUseCase) {
    return new MatchReportViewModel(loadMatchReportUseCase, loadMatchReportForCupsUseCase, loadPressConferenceUseCase);
  }
}
