/*
 * Each get pulls a LegionApiService from the stored provider and hands it to a new
 * CompositionRepositoryImpl, so no repository is kept between calls.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

/**
 * This Dagger factory builds CompositionRepositoryImpl.
 */
public final class CompositionRepositoryImpl_Factory implements Factory<CompositionRepositoryImpl> {
  /**
   * Final and set once in the constructor, then read on every get.
   */
  private final Provider<LegionApiService> apiServiceProvider;

  public CompositionRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CompositionRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static CompositionRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new CompositionRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds one repository straight from a given service.
   */
  public static CompositionRepositoryImpl newInstance(LegionApiService apiService) {
    return new CompositionRepositoryImpl(apiService);
  }
}
