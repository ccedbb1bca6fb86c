/*
 * Supplies StaffRepositoryImpl instances. get resolves LegionApiService through the held provider
 * and forwards it to newInstance, which calls the repository constructor. The static create lets
 * the graph build this factory from a provider.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class StaffRepositoryImpl_Factory implements Factory<StaffRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public StaffRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StaffRepositoryImpl get() {
    // Each call builds a new repository around whatever the provider returns at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static StaffRepositoryImpl_Factory create(Provider<LegionApiService> apiServiceProvider) {
    return new StaffRepositoryImpl_Factory(apiServiceProvider);
  }

  public static StaffRepositoryImpl newInstance(LegionApiService apiService) {
    return new StaffRepositoryImpl(apiService);
  }
}
