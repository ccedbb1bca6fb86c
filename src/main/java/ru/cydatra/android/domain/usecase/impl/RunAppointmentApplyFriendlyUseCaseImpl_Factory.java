/*
 * Builds RunAppointmentApplyFriendlyUseCaseImpl instances from providers of an appointment
 * repository and dispatchers. The constructor and create only store the providers. get() resolves
 * both each time and passes them to newInstance, so two get() calls give two separate use case
 * objects.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.AppointmentRepository;

public final class RunAppointmentApplyFriendlyUseCaseImpl_Factory implements Factory<RunAppointmentApplyFriendlyUseCaseImpl> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RunAppointmentApplyFriendlyUseCaseImpl_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RunAppointmentApplyFriendlyUseCaseImpl get() {
    // The repository provider is called before the dispatchers provider; an exception from either
    // leaves no use case built.
    return newInstance(appointmentRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static RunAppointmentApplyFriendlyUseCaseImpl_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RunAppointmentApplyFriendlyUseCaseImpl_Factory(appointmentRepositoryProvider, dispatchersProvider);
  }

  /**
   * Takes resolved dependencies in the same order as the use case constructor.
   */
  public static RunAppointmentApplyFriendlyUseCaseImpl newInstance(
      AppointmentRepository appointmentRepository, AppDispatchers dispatchers) {
    return new RunAppointmentApplyFriendlyUseCaseImpl(appointmentRepository, dispatchers);
  }
}
