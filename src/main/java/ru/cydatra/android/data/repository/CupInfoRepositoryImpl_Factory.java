/*
 * Dagger factory that yields a new CupInfoRepositoryImpl for each request, each wired to the
 * LegionApiService that its provider returns at that time.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class CupInfoRepositoryImpl_Factory implements Factory<CupInfoRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public CupInfoRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CupInfoRepositoryImpl get() {
    // The provider is consulted on each call rather than once, so no service is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static CupInfoRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new CupInfoRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Also usable without a provider.
   */
  public static CupInfoRepositoryImpl newInstance(LegionApiService apiService) {
    return new CupInfoRepositoryImpl(apiService);
  }
}
