/*
 * Creates MatchQualifyListViewModel for injection. It stores one provider of
 * LoadMatchReportUseCase and resolves it only when get() is called. Each get() call goes through
 * newInstance(), which is the single place that calls the view model's constructor.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.qualify;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;

public final class MatchQualifyListViewModel_Factory implements Factory<MatchQualifyListViewModel> {
  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  public MatchQualifyListViewModel_Factory(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
  }

  @Override
  public MatchQualifyListViewModel get() {
    // The provider is asked on every call rather than once at construction, so the view model
    // receives whatever the provider yields at that moment.
    return newInstance(loadMatchReportUseCaseProvider.get());
  }

  public static MatchQualifyListViewModel_Factory create(
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider) {
    return new MatchQualifyListViewModel_Factory(loadMatchReportUseCaseProvider);
  }

  public static MatchQualifyListViewModel newInstance(
      LoadMatchReportUseCase loadMatchReportUseCase) {
    // Static and provider-free, so it can also be used with a use case that has already been
    // resolved.
    return new MatchQualifyListViewModel(loadMatchReportUseCase);
  }
}
