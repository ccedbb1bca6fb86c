/*
 * Hands Dagger a new ManagerRepositoryImpl for each request, built around the LegionApiService
 * that the stored provider returns.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class ManagerRepositoryImpl_Factory implements Factory<ManagerRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public ManagerRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ManagerRepositoryImpl get() {
    // Two get calls yield two distinct repositories, even if the provider returns the same
    // service.
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static ManagerRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new ManagerRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ManagerRepositoryImpl newInstance(LegionApiService apiService) {
    return new ManagerRepositoryImpl(apiService);
  }
}
