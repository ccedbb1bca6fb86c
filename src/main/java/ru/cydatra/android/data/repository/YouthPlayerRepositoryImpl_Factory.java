/*
 * Constructs YouthPlayerRepositoryImpl on demand. get asks the stored provider for a
 * LegionApiService and calls newInstance with it, and newInstance performs the constructor call.
 * The static create produces the factory that the graph holds.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class YouthPlayerRepositoryImpl_Factory implements Factory<YouthPlayerRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public YouthPlayerRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public YouthPlayerRepositoryImpl get() {
    // Each request resolves the service afresh from the provider and wraps it in a new repository
    // object.
    return newInstance(apiServiceProvider.get());
  }

  public static YouthPlayerRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new YouthPlayerRepositoryImpl_Factory(apiServiceProvider);
  }

  public static YouthPlayerRepositoryImpl newInstance(LegionApiService apiService) {
    return new YouthPlayerRepositoryImpl(apiService);
  }
}
