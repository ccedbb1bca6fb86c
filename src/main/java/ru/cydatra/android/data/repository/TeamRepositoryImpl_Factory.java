/*
 * Creates TeamRepositoryImpl objects on request. get resolves the LegionApiService from its
 * provider and passes it to newInstance, which calls the constructor. create is the static entry
 * point that wires this factory with a provider.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class TeamRepositoryImpl_Factory implements Factory<TeamRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public TeamRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TeamRepositoryImpl get() {
    // The service is looked up through the provider each time a repository is asked for.
    return newInstance(apiServiceProvider.get());
  }

  public static TeamRepositoryImpl_Factory create(Provider<LegionApiService> apiServiceProvider) {
    return new TeamRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TeamRepositoryImpl newInstance(LegionApiService apiService) {
    return new TeamRepositoryImpl(apiService);
  }
}
