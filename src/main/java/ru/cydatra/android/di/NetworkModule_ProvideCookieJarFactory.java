/*
 * Supplies an OkHttp CookieJar by passing each get call on to the held NetworkModule. Apart from
 * the module reference, this class stores nothing.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CookieJar;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCookieJarFactory implements Factory<CookieJar> {
  private final NetworkModule module;

  public NetworkModule_ProvideCookieJarFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CookieJar get() {
    return provideCookieJar(module);
  }

  public static NetworkModule_ProvideCookieJarFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCookieJarFactory(module);
  }

  public static CookieJar provideCookieJar(NetworkModule instance) {
    // If provideCookieJar returns null, checkNotNullFromProvides throws, so a null jar is never
    // passed to code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar());
  }
}
