/*
 * Wraps KeyModule.provide for PlayerAwardViewModel as a Dagger Factory of String. get and provide
 * both return the literal after checkNotNullFromProvides verifies it is non-null.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerAwardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerAwardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerAwardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the one shared instance lazily, on the first create call, and this is
   * thread-safe through class initialization.
   */
  private static final class InstanceHolder {
    private static final PlayerAwardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerAwardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
