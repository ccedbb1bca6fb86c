/*
 * Builds RunAppointmentTrainingMatchUseCaseImpl instances from providers of an appointment
 * repository and dispatchers. The providers are held unresolved until get(). get() resolves both
 * and calls newInstance, producing a new use case per call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.AppointmentRepository;

public final class RunAppointmentTrainingMatchUseCaseImpl_Factory implements Factory<RunAppointmentTrainingMatchUseCaseImpl> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RunAppointmentTrainingMatchUseCaseImpl_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RunAppointmentTrainingMatchUseCaseImpl get() {
    // Evaluated left to right: the repository is fetched first, then the dispatchers, mirroring
    // the constructor's parameter order.
    return newInstance(appointmentRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static RunAppointmentTrainingMatchUseCaseImpl_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RunAppointmentTrainingMatchUseCaseImpl_Factory(appointmentRepositoryProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold both dependencies construct the use case without going through
   * providers.
   */
  public static RunAppointmentTrainingMatchUseCaseImpl newInstance(
      AppointmentRepository appointmentRepository, AppDispatchers dispatchers) {
    return new RunAppointmentTrainingMatchUseCaseImpl(appointmentRepository, dispatchers);
  }
}
