/*
 * Supplies, as a Dagger Factory<String>, the key returned by
 * PlayerInfoViewModel_HiltModules.KeyModule.provide(), and fails if that value is null. The
 * factory keeps no state, so create() always hands back the one instance that the holder class
 * builds lazily on first access.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
