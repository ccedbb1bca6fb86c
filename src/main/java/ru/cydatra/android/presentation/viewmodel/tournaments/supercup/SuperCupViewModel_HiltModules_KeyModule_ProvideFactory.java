/*
 * Adapts SuperCupViewModel_HiltModules.KeyModule.provide() to Factory<String>. Because it has no
 * state, create() returns a single holder-held instance, and get() and provide() both yield the
 * class-name key after a null check.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.supercup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuperCupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuperCupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SuperCupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuperCupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuperCupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
