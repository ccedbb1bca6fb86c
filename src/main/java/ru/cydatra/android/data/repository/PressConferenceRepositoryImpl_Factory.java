/*
 * Produces a separate PressConferenceRepositoryImpl for every Dagger request, each constructed
 * with the LegionApiService that its provider gives at that moment.
 */
package ru.cydatra.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.data.network.LegionApiService;

public final class PressConferenceRepositoryImpl_Factory
    implements Factory<PressConferenceRepositoryImpl> {
  private final Provider<LegionApiService> apiServiceProvider;

  public PressConferenceRepositoryImpl_Factory(Provider<LegionApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PressConferenceRepositoryImpl get() {
    // The service is resolved here rather than in the constructor, so the factory can be created
    // without resolving it.
    return newInstance(apiServiceProvider.get());
  }

  public static PressConferenceRepositoryImpl_Factory create(
      Provider<LegionApiService> apiServiceProvider) {
    return new PressConferenceRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Constructs one repository from an existing service, with no provider involved.
   */
  public static PressConferenceRepositoryImpl newInstance(LegionApiService apiService) {
    return new PressConferenceRepositoryImpl(apiService);
  }
}
