/*
 * Builds PlayoffViewModel for injection from a single LoadMatchReportUseCase provider. The
 * provider is kept and queried only inside get(), so every get() call resolves the use case again
 * and builds a new view model through newInstance(). newInstance() can also be called directly
 * with a resolved use case.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.playoff;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;

public final class PlayoffViewModel_Factory implements Factory<PlayoffViewModel> {
  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  public PlayoffViewModel_Factory(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
  }

  @Override
  public PlayoffViewModel get() {
    return newInstance(loadMatchReportUseCaseProvider.get());
  }

  public static PlayoffViewModel_Factory create(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    return new PlayoffViewModel_Factory(loadMatchReportUseCaseProvider);
  }

  public static PlayoffViewModel newInstance(LoadMatchReportUseCase loadMatchReportUseCase) {
    return new PlayoffViewModel(loadMatchReportUseCase);
  }
}
