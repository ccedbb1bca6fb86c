/*
 * Produces StructureRepositoryImpl for injection. The factory keeps only a LegionApiService
 * provider, and get asks it for a service before calling newInstance. newInstance can also be
 * called directly with a service already in hand.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class StructureRepositoryImpl_Factory implements Factory<StructureRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public StructureRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StructureRepositoryImpl get() {
    // Resolution is deferred to this call, so the service need not exist when the factory is
    // created.
    return newInstance(apiServiceProvider.get());
  }

  public static StructureRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new StructureRepositoryImpl_Factory(apiServiceProvider);
  }

  public static StructureRepositoryImpl newInstance(LegionApiService apiService) {
    return new StructureRepositoryImpl(apiService);
  }
}
