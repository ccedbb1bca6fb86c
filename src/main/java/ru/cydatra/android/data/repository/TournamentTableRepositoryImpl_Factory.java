/*
 * Builds TournamentTableRepositoryImpl for the injection graph. It holds only a LegionApiService
 * provider. get resolves the provider and passes the service to newInstance, which calls the
 * constructor. create wraps a provider in a factory, and newInstance skips the provider entirely.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class TournamentTableRepositoryImpl_Factory implements Factory<TournamentTableRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public TournamentTableRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TournamentTableRepositoryImpl get() {
    // Calling the provider here rather than in the constructor defers the service lookup until a
    // repository is actually needed.
    return newInstance(apiServiceProvider.get());
  }

  public static TournamentTableRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new TournamentTableRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TournamentTableRepositoryImpl newInstance(LegionApiService apiService) {
    return new TournamentTableRepositoryImpl(apiService);
  }
}
