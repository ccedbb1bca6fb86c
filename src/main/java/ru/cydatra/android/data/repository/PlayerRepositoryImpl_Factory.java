/*
 * Creates a new PlayerRepositoryImpl on each get, passing it the LegionApiService resolved from
 * the held provider.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class PlayerRepositoryImpl_Factory implements Factory<PlayerRepositoryImpl> {
  /**
   * Set once at construction and read whenever an instance is requested.
   */
  private final Provider<LegionApiService> apiServiceProvider;

  public PlayerRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PlayerRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same provider.
   */
  public static PlayerRepositoryImpl_Factory create(Provider<LegionApiService> apiServiceProvider) {
    return new PlayerRepositoryImpl_Factory(apiServiceProvider);
  }

  public static PlayerRepositoryImpl newInstance(LegionApiService apiService) {
    return new PlayerRepositoryImpl(apiService);
  }
}
