/*
 * Supplies an AppDispatchers object by asking the held NetworkModule for one on every get call.
 * This class keeps no cached value, so each call returns whatever the module hands back.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.cydatra.android.core.network.AppDispatchers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAppDispatchersFactory implements Factory<AppDispatchers> {
  private final NetworkModule module;

  public NetworkModule_ProvideAppDispatchersFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AppDispatchers get() {
    return provideAppDispatchers(module);
  }

  public static NetworkModule_ProvideAppDispatchersFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAppDispatchersFactory(module);
  }

  public static AppDispatchers provideAppDispatchers(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null dispatcher set is
    // rejected here and never reaches any dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDispatchers());
  }
}
