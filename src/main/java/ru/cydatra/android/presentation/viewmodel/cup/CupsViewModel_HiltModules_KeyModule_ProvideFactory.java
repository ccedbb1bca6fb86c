/*
 * Supplies the CupsViewModel key to Dagger through one shared factory. get() and the static
 * provide() both return KeyModule's string after a null check.
 */
package ru.cydatra.android.presentation.viewmodel.cup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CupsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CupsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(CupsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CupsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CupsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
