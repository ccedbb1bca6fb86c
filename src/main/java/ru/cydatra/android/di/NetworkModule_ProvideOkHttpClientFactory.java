/*
 * Supplies the OkHttpClient to the dependency graph. get fetches a CookieJar from its provider and
 * passes it, with the module, to the static provideOkHttpClient, which calls the module and
 * rejects a null result.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Builds the OkHttpClient from the module and a CookieJar obtained through a Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CookieJar> cookieJarProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<CookieJar> cookieJarProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Asks the provider for a CookieJar on every call and keeps no client of its own, so each call
    // goes back to the module.
    return provideOkHttpClient(module, cookieJarProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<CookieJar> cookieJarProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, cookieJarProvider);
  }

  // A null client from the module fails here with NullPointerException.
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, CookieJar cookieJar) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cookieJar));
  }
}
