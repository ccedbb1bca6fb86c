/*
 * Builds AppointmentRepositoryImpl objects for Dagger from the LegionApiService supplied by the
 * held provider.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class AppointmentRepositoryImpl_Factory implements Factory<AppointmentRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public AppointmentRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AppointmentRepositoryImpl get() {
    // Each call constructs a separate repository, and whether the service is shared is left to the
    // provider.
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Static constructor wrapper that takes the provider the factory will read from.
   */
  public static AppointmentRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new AppointmentRepositoryImpl_Factory(apiServiceProvider);
  }

  public static AppointmentRepositoryImpl newInstance(LegionApiService apiService) {
    return new AppointmentRepositoryImpl(apiService);
  }
}
