/*
 * Turns a provider of LegionApiService into new GameYearRepositoryImpl objects, one for each get
 * call made by Dagger.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class GameYearRepositoryImpl_Factory implements Factory<GameYearRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public GameYearRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GameYearRepositoryImpl get() {
    // Resolves the service at call time and passes construction to newInstance.
    return newInstance(apiServiceProvider.get());
  }

  public static GameYearRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new GameYearRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * The single place in this factory where the repository constructor is called.
   */
  public static GameYearRepositoryImpl newInstance(LegionApiService apiService) {
    return new GameYearRepositoryImpl(apiService);
  }
}
