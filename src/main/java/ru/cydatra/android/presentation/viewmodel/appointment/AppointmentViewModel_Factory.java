/*
 * Dagger factory that builds AppointmentViewModel from four dependencies: the friendly-match and
 * training-match use cases, a Generation and a SessionData. create stores one provider per
 * dependency. get pulls one value from each provider and forwards them to newInstance, which calls
 * the view model's constructor with them in the same order.
 */
package ru.cydatra.android.presentation.viewmodel.appointment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.RunAppointmentFriendlyMatchUseCase;
import ru.cydatra.android.domain.usecase.RunAppointmentTrainingMatchUseCase;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.generation.Generation;

public final class AppointmentViewModel_Factory implements Factory<AppointmentViewModel> {
  /**
   * Provider fields are final and set once in the constructor, and each one is queried on every
   * get call.
   */
  private final Provider<RunAppointmentFriendlyMatchUseCase> runAppointmentFriendlyMatchUseCaseProvider;

  private final Provider<RunAppointmentTrainingMatchUseCase> runAppointmentTrainingMatchUseCaseProvider;

  private final Provider<Generation> generationProvider;

  private final Provider<SessionData> sessionDataProvider;

  public AppointmentViewModel_Factory(
      Provider<RunAppointmentFriendlyMatchUseCase> runAppointmentFriendlyMatchUseCaseProvider,
      Provider<RunAppointmentTrainingMatchUseCase> runAppointmentTrainingMatchUseCaseProvider,
      Provider<Generation> generationProvider, Provider<SessionData> sessionDataProvider) {
    this.runAppointmentFriendlyMatchUseCaseProvider = runAppointmentFriendlyMatchUseCaseProvider;
    this.runAppointmentTrainingMatchUseCaseProvider = runAppointmentTrainingMatchUseCaseProvider;
    this.generationProvider = generationProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public AppointmentViewModel get() {
    // Providers are called left to right: friendly, training, generation, then session. A new
    // AppointmentViewModel is returned every time, while whether its dependencies are new or
    // shared depends on each provider.
    return newInstance(runAppointmentFriendlyMatchUseCaseProvider.get(), runAppointmentTrainingMatchUseCaseProvider.get(), generationProvider.get(), sessionDataProvider.get());
  }

  /**
   * Arguments are positional, and the distinct provider types make the compiler reject a swapped
   * order.
   */
  public static AppointmentViewModel_Factory create(
      Provider<RunAppointmentFriendlyMatchUseCase> runAppointmentFriendlyMatchUseCaseProvider,
      Provider<RunAppointmentTrainingMatchUseCase> runAppointmentTrainingMatchUseCaseProvider,
      Provider<Generation> generationProvider, Provider<SessionData> sessionDataProvider) {
    return new AppointmentViewModel_Factory(runAppointmentFriendlyMatchUseCaseProvider, runAppointmentTrainingMatchUseCaseProvider, generationProvider, sessionDataProvider);
  }

  /**
   * Lets callers build the view model directly from ready instances, without any providers.
   */
  public static AppointmentViewModel newInstance(
      RunAppointmentFriendlyMatchUseCase runAppointmentFriendlyMatchUseCase,
      RunAppointmentTrainingMatchUseCase runAppointmentTrainingMatchUseCase,
      Generation generation, SessionData sessionData) {
    return new AppointmentViewModel(runAppointmentFriendlyMatchUseCase, runAppointmentTrainingMatchUseCase, generation, sessionData);
  }
}
