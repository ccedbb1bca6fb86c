/*
 * Creates MyTrainingMatchesViewModel objects from two providers, one for the training-matches use
 * case and one for the match report use case. get() draws a fresh value from each provider on
 * every call and forwards them to newInstance(), which calls the view model constructor. create()
 * wraps the two providers in a factory.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.domain.usecase.LoadMyTrainingMatchesUseCase;

public final class MyTrainingMatchesViewModel_Factory implements Factory<MyTrainingMatchesViewModel> {
  private final Provider<LoadMyTrainingMatchesUseCase> loadMyTrainingMatchesUseCaseProvider;

  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  public MyTrainingMatchesViewModel_Factory(
      Provider<LoadMyTrainingMatchesUseCase> loadMyTrainingMatchesUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    this.loadMyTrainingMatchesUseCaseProvider = loadMyTrainingMatchesUseCaseProvider;
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
  }

  @Override
  public MyTrainingMatchesViewModel get() {
    return newInstance(loadMyTrainingMatchesUseCaseProvider.get(), loadMatchReportUseCaseProvider.get());
  }

  public static MyTrainingMatchesViewModel_Factory create(
      Provider<LoadMyTrainingMatchesUseCase> loadMyTrainingMatchesUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    return new MyTrainingMatchesViewModel_Factory(loadMyTrainingMatchesUseCaseProvider, loadMatchReportUseCaseProvider);
  }

  /**
   * The parameter order mirrors the view model constructor, so a change there must be repeated
   * here, in get() and in create().
   */
  public static MyTrainingMatchesViewModel newInstance(
      LoadMyTrainingMatchesUseCase loadMyTrainingMatchesUseCase,
      LoadMatchReportUseCase loadMatchReportUseCase) {
    return new MyTrainingMatchesViewModel(loadMyTrainingMatchesUseCase, loadMatchReportUseCase);
  }
}
