/*
 * Yields TournamentRepositoryImpl instances. The only dependency is a LegionApiService, held
 * behind a provider. get resolves that provider and hands the service to newInstance, and create
 * builds the factory from the provider.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class TournamentRepositoryImpl_Factory implements Factory<TournamentRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public TournamentRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TournamentRepositoryImpl get() {
    // No repository is cached here, so each call constructs a fresh one from the provider's
    // current result.
    return newInstance(apiServiceProvider.get());
  }

  public static TournamentRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new TournamentRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TournamentRepositoryImpl newInstance(LegionApiService apiService) {
    return new TournamentRepositoryImpl(apiService);
  }
}
