/*
 * Builds a LegionApiService from the NetworkModule. The OkHttpClient it needs is resolved through
 * an injected Provider at the moment get is called. The client is fetched from the provider on
 * every get and passed to the module's provideLegionApiService, whose result must not be null.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.cydatra.android.data.network.LegionApiService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideLegionApiServiceFactory implements Factory<LegionApiService> {
  private final NetworkModule module;

  // The client is held as a Provider rather than as a client, so it is resolved only when a
  // service is requested, not when this factory is built.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLegionApiServiceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LegionApiService get() {
    return provideLegionApiService(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideLegionApiServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLegionApiServiceFactory(module, okHttpClientProvider);
  }

  public static LegionApiService provideLegionApiService(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // The client passes through unchanged, and a null service from the module makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideLegionApiService(okHttpClient));
  }
}
