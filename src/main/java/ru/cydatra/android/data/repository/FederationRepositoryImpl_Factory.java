/*
 * Produces FederationRepositoryImpl instances for Dagger by resolving a LegionApiService from its
 * provider on each get.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class FederationRepositoryImpl_Factory implements Factory<FederationRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  /**
   * Only the provider is kept, and the service is not looked up yet.
   */
  public FederationRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FederationRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Static helper that wraps a provider in a new factory, the same as calling the constructor.
   */
  public static FederationRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new FederationRepositoryImpl_Factory(apiServiceProvider);
  }

  public static FederationRepositoryImpl newInstance(LegionApiService apiService) {
    return new FederationRepositoryImpl(apiService);
  }
}
