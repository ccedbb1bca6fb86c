/*
 * Supplies new ShopRepositoryImpl objects to Dagger, each built from the LegionApiService that the
 * stored provider returns on request.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class ShopRepositoryImpl_Factory implements Factory<ShopRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public ShopRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ShopRepositoryImpl get() {
    // Provider lookup and construction happen together here, once per call.
    return newInstance(apiServiceProvider.get());
  }

  public static ShopRepositoryImpl_Factory create(Provider<LegionApiService> apiServiceProvider) {
    return new ShopRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Construction point shared with get, callable when a service is already at hand.
   */
  public static ShopRepositoryImpl newInstance(LegionApiService apiService) {
    return new ShopRepositoryImpl(apiService);
  }
}
