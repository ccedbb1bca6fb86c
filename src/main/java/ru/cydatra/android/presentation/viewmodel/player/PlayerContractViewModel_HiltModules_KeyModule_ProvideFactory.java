/*
 * Wraps KeyModule.provide for PlayerContractViewModel as a Dagger Factory of String. get and
 * provide both return the literal once checkNotNullFromProvides has confirmed it is non-null.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerContractViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerContractViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerContractViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single shared instance until create first runs, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PlayerContractViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerContractViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
