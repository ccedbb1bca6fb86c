/*
 * Dagger factory that builds AppointmentListViewModel from a provider of
 * RunAppointmentApplyFriendlyUseCase. create wraps the provider, and get fetches a use case and
 * passes it to newInstance, which calls the constructor.
 */
package ru.cydatra.android.presentation.viewmodel.appointment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.RunAppointmentApplyFriendlyUseCase;

public final class AppointmentListViewModel_Factory implements Factory<AppointmentListViewModel> {
  private final Provider<RunAppointmentApplyFriendlyUseCase> runAppointmentApplyFriendlyUseCaseProvider;

  public AppointmentListViewModel_Factory(
      Provider<RunAppointmentApplyFriendlyUseCase> runAppointmentApplyFriendlyUseCaseProvider) {
    this.runAppointmentApplyFriendlyUseCaseProvider = runAppointmentApplyFriendlyUseCaseProvider;
  }

  @Override
  public AppointmentListViewModel get() {
    // Each call asks the provider again, so whether view models share one use case depends on that
    // provider's binding.
    return newInstance(runAppointmentApplyFriendlyUseCaseProvider.get());
  }

  public static AppointmentListViewModel_Factory create(
      Provider<RunAppointmentApplyFriendlyUseCase> runAppointmentApplyFriendlyUseCaseProvider) {
    return new AppointmentListViewModel_Factory(runAppointmentApplyFriendlyUseCaseProvider);
  }

  /**
   * Static entry for callers that already hold a use case and do not go through the provider.
   */
  public static AppointmentListViewModel newInstance(
      RunAppointmentApplyFriendlyUseCase runAppointmentApplyFriendlyUseCase) {
    return new AppointmentListViewModel(runAppointmentApplyFriendlyUseCase);
  }
}
