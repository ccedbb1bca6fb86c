/*
 * Supplies MatchRepositoryImpl to Dagger, building each one from a LegionApiService fetched
 * through the provider at request time.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class MatchRepositoryImpl_Factory implements Factory<MatchRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public MatchRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MatchRepositoryImpl get() {
    // Nothing is memoised: on every call the provider is asked and a new repository is made.
    return newInstance(apiServiceProvider.get());
  }

  public static MatchRepositoryImpl_Factory create(Provider<LegionApiService> apiServiceProvider) {
    return new MatchRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Direct construction from a ready service.
   */
  public static MatchRepositoryImpl newInstance(LegionApiService apiService) {
    return new MatchRepositoryImpl(apiService);
  }
}
