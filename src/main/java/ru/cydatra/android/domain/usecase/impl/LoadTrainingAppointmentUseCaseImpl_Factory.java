/*
 * Builds LoadTrainingAppointmentUseCaseImpl instances from providers of an appointment repository,
 * an appointment model parser and dispatchers. Construction and create only capture the providers,
 * and nothing is resolved until get(). get() fetches all three values and forwards them through
 * newInstance to the use case constructor. Each get() therefore produces a new use case, while
 * whether its dependencies are shared depends on what the providers return.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.AppointmentModelParser;
import ru.cydatra.android.domain.repository.AppointmentRepository;

public final class LoadTrainingAppointmentUseCaseImpl_Factory implements Factory<LoadTrainingAppointmentUseCaseImpl> {
  private final Provider<AppointmentRepository> appointmentRepositoryProvider;

  private final Provider<AppointmentModelParser> appointmentModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadTrainingAppointmentUseCaseImpl_Factory(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentModelParser> appointmentModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.appointmentModelParserProvider = appointmentModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadTrainingAppointmentUseCaseImpl get() {
    // All three providers are queried on every call, in argument order: repository, parser,
    // dispatchers.
    return newInstance(appointmentRepositoryProvider.get(), appointmentModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; it resolves none of the providers.
   */
  public static LoadTrainingAppointmentUseCaseImpl_Factory create(
      Provider<AppointmentRepository> appointmentRepositoryProvider,
      Provider<AppointmentModelParser> appointmentModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadTrainingAppointmentUseCaseImpl_Factory(appointmentRepositoryProvider, appointmentModelParserProvider, dispatchersProvider);
  }

  public static LoadTrainingAppointmentUseCaseImpl newInstance(
      AppointmentRepository appointmentRepository, AppointmentModelParser appointmentModelParser,
      AppDispatchers dispatchers) {
    return new LoadTrainingAppointmentUseCaseImpl(appointmentRepository, appointmentModelParser, dispatchers);
  }
}
