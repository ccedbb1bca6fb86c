/*
 * Wraps KeyModule.provide for PlayerContractsViewModel as a Dagger Factory of String. get and
 * provide both return the literal, null-checked by checkNotNullFromProvides.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerContractsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerContractsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerContractsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the one shared instance on the first create call, and class initialization
   * keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PlayerContractsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerContractsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
