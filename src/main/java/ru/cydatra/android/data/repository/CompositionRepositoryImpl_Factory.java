package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

/**
 * This Dagger factory builds CompositionRepositoryImpl. The field is named apiSerivceProvider as
 * written.
 */
public final class CompositionRepositoryImpl_Factory implements Factory<CompositionRepositoryImpl> {
  private final Provider<LegionApiService> apiSerivceProvider;

  public CompositionRepositoryImpl_Factory(Provider<LegionApiService> apiSerivceProvider) {
    this.apiSerivceProvider = apiSerivceProvider;
  }

  @Override
  public CompositionRepositoryImpl get() {
    // The API service is fetched on each call, so sharing depends on the provider's scope.
    return newInstance(apiSerivceProvider.get());
  }

  public static CompositionRepositoryImpl_Factory create(
      Provider<LegionApiService> apiSerivceProvider) {
    return new CompositionRepositoryImpl_Factory(apiSerivceProvider);
  }

  /**
   * This builds the repository directly from a given service, without any provider.
   */
  public static CompositionRepositoryImpl newInstance(LegionApiService apiSerivce) {
    return new CompositionRepositoryImpl(apiSerivce);
  }
}
