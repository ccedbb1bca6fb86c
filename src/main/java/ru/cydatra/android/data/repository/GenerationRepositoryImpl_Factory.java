/*
 * Dagger factory that creates GenerationRepositoryImpl from the LegionApiService obtained through
 * its provider whenever an instance is requested.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class GenerationRepositoryImpl_Factory implements Factory<GenerationRepositoryImpl> {
  /**
   * Kept for the factory's whole life and queried anew on every get.
   */
  private final Provider<LegionApiService> apiServiceProvider;

  public GenerationRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GenerationRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static GenerationRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new GenerationRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Callers that already hold the service can use this and skip the provider.
   */
  public static GenerationRepositoryImpl newInstance(LegionApiService apiService) {
    return new GenerationRepositoryImpl(apiService);
  }
}
