/*
 * Builds LoadFriendlyAppointmentUseCaseImpl objects for Dagger's dependency graph from three
 * providers: an appointment repository, an appointment model parser and the app's dispatchers. The
 * constructor and create() only store these providers and call none of them. Each get() call
 * resolves all three dependencies and passes them through newInstance(), so every call returns a
 * new use-case object.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.AppointmentModelParser;
import ru.cydatra.android.domain.repository.AppointmentRepository;

public final class LoadFriendlyAppointmentUseCaseImpl_Factory implements Factory<LoadFriendlyAppointmentUseCaseImpl> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppointmentModelParser> appointmentModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadFriendlyAppointmentUseCaseImpl_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentModelParser> appointmentModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.appointmentModelParserProvider = appointmentModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadFriendlyAppointmentUseCaseImpl get() {
    // Java evaluates arguments left to right, so the repository is resolved first, then the
    // parser, then the dispatchers. A provider that creates its object lazily does so at this
    // point.
    return newInstance(appointmentRepositoryProvider.get(), appointmentModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor; it calls no provider.
   */
  public static LoadFriendlyAppointmentUseCaseImpl_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentModelParser> appointmentModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadFriendlyAppointmentUseCaseImpl_Factory(appointmentRepositoryProvider, appointmentModelParserProvider, dispatchersProvider);
  }

  /**
   * Builds the use case directly from dependencies that are already resolved. get() also uses this
   * path.
   */
  public static LoadFriendlyAppointmentUseCaseImpl newInstance(
      AppointmentRepository appointmentRepository, AppointmentModelParser appointmentModelParser,
      AppDispatchers dispatchers) {
    return new LoadFriendlyAppointmentUseCaseImpl(appointmentRepository, appointmentModelParser, dispatchers);
  }
}
