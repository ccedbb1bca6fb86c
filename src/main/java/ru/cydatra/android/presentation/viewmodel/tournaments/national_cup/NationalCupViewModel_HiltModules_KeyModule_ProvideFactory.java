/*
 * Exposes KeyModule.provide() as a Factory<String> for NationalCupViewModel's class name. It holds
 * no state, so create() returns one shared instance from a holder class, and get() delegates to
 * the static provide().
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.national_cup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NationalCupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NationalCupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NationalCupViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final NationalCupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NationalCupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
