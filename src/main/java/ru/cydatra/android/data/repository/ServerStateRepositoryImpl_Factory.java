/*
 * Dagger factory that builds ServerStateRepositoryImpl objects, taking the LegionApiService from
 * its provider each time get runs.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class ServerStateRepositoryImpl_Factory
    implements Factory<ServerStateRepositoryImpl> {
  /**
   * The factory's only state, so it holds no built repository.
   */
  private final Provider<LegionApiService> apiServiceProvider;

  public ServerStateRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServerStateRepositoryImpl get() {
    // Every call returns a new object, and whether the service is shared depends on what the
    // provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static ServerStateRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new ServerStateRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ServerStateRepositoryImpl newInstance(LegionApiService apiService) {
    return new ServerStateRepositoryImpl(apiService);
  }
}
