/*
 * Dagger factory for PlayerAdRepositoryImpl that waits until get is called to obtain the
 * LegionApiService, then wraps it in a new repository.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class PlayerAdRepositoryImpl_Factory implements Factory<PlayerAdRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  /**
   * Stores the provider without calling it.
   */
  public PlayerAdRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PlayerAdRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PlayerAdRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new PlayerAdRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Used by get, and available to code that already holds a service.
   */
  public static PlayerAdRepositoryImpl newInstance(LegionApiService apiService) {
    return new PlayerAdRepositoryImpl(apiService);
  }
}
