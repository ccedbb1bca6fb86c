/*
 * Builds SponsorRepositoryImpl objects for the Dagger graph. get takes a LegionApiService from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class SponsorRepositoryImpl_Factory implements Factory<SponsorRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public SponsorRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SponsorRepositoryImpl get() {
    // The provider is read at each call rather than in the constructor, so the service is resolved
    // only when a repository is requested.
    return newInstance(apiServiceProvider.get());
  }

  public static SponsorRepositoryImpl_Factory create(Provider<LegionApiService> apiServiceProvider) {
    return new SponsorRepositoryImpl_Factory(apiServiceProvider);
  }

  public static SponsorRepositoryImpl newInstance(LegionApiService apiService) {
    return new SponsorRepositoryImpl(apiService);
  }
}
