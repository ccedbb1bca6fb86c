/*
 * Builds MatchReportMainViewModel for Dagger from a single provider of the press-conference use
 * case. Each get() asks that provider for a value and hands it to newInstance, which calls the
 * view model's constructor, and create() is the static way to wrap a provider in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase;

public final class MatchReportMainViewModel_Factory implements Factory<MatchReportMainViewModel> {
  private final Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider;

  public MatchReportMainViewModel_Factory(
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider) {
    this.loadPressConferenceUseCaseProvider = loadPressConferenceUseCaseProvider;
  }

  @Override
  public MatchReportMainViewModel get() {
    // The provider is read on every call rather than once at construction, so each request yields
    // a new view model with whatever the provider returns at that moment.
    return newInstance(loadPressConferenceUseCaseProvider.get());
  }

  public static MatchReportMainViewModel_Factory create(
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider) {
    return new MatchReportMainViewModel_Factory(loadPressConferenceUseCaseProvider);
  }

  public static MatchReportMainViewModel newInstance(
      LoadPressConferenceUseCase loadPressConferenceUseCase) {
    return new MatchReportMainViewModel(loadPressConferenceUseCase);
  }
}
