/*
 * Builds RunAppointmentFriendlyMatchUseCaseImpl instances from providers of an appointment
 * repository and dispatchers. Nothing is resolved at construction. Each get() fetches both values
 * from the providers and hands them to newInstance, which invokes the use case constructor, so
 * every get() returns a fresh object.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.AppointmentRepository;

public final class RunAppointmentFriendlyMatchUseCaseImpl_Factory implements Factory<RunAppointmentFriendlyMatchUseCaseImpl> {
  /**
   * Resolved anew on every get(), so the repository each use case receives is whatever this
   * provider returns at that moment.
   */
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RunAppointmentFriendlyMatchUseCaseImpl_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RunAppointmentFriendlyMatchUseCaseImpl get() {
    return newInstance(appointmentRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same result as the public constructor, with no provider resolved.
   */
  public static RunAppointmentFriendlyMatchUseCaseImpl_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RunAppointmentFriendlyMatchUseCaseImpl_Factory(appointmentRepositoryProvider, dispatchersProvider);
  }

  public static RunAppointmentFriendlyMatchUseCaseImpl newInstance(
      AppointmentRepository appointmentRepository, AppDispatchers dispatchers) {
    return new RunAppointmentFriendlyMatchUseCaseImpl(appointmentRepository, dispatchers);
  }
}
