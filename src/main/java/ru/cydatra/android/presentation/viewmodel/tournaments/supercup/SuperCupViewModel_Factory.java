/*
 * Creates SuperCupViewModel for injection from one LoadMatchReportUseCase provider. The provider
 * is held in a field and resolved only when get() runs, so each call builds a new view model from
 * a newly obtained use case through newInstance(). Callers holding a resolved use case can call
 * newInstance() directly.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.supercup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;

public final class SuperCupViewModel_Factory implements Factory<SuperCupViewModel> {
  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  public SuperCupViewModel_Factory(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
  }

  @Override
  public SuperCupViewModel get() {
    return newInstance(loadMatchReportUseCaseProvider.get());
  }

  public static SuperCupViewModel_Factory create(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    return new SuperCupViewModel_Factory(loadMatchReportUseCaseProvider);
  }

  public static SuperCupViewModel newInstance(LoadMatchReportUseCase loadMatchReportUseCase) {
    return new SuperCupViewModel(loadMatchReportUseCase);
  }
}
