/*
 * Supplies CalendarViewModel to Dagger from a single LoadGameYearUseCase provider. Every get call
 * resolves that provider afresh and forwards the result to newInstance.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadGameYearUseCase;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<LoadGameYearUseCase> loadGameYearUseCaseProvider;

  public CalendarViewModel_Factory(Provider<LoadGameYearUseCase> loadGameYearUseCaseProvider) {
    this.loadGameYearUseCaseProvider = loadGameYearUseCaseProvider;
  }

  @Override
  public CalendarViewModel get() {
    // The use case is resolved at call time, so its scope decides whether separate calendar view
    // models share it.
    return newInstance(loadGameYearUseCaseProvider.get());
  }

  public static CalendarViewModel_Factory create(
      Provider<LoadGameYearUseCase> loadGameYearUseCaseProvider) {
    return new CalendarViewModel_Factory(loadGameYearUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case.
   */
  public static CalendarViewModel newInstance(LoadGameYearUseCase loadGameYearUseCase) {
    return new CalendarViewModel(loadGameYearUseCase);
  }
}
