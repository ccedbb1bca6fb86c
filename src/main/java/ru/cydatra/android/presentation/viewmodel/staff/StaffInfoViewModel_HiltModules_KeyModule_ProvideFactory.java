/*
 * Exposes KeyModule.provide as a Dagger Factory of String, with one shared factory instance
 * returned by create.
 */
package ru.cydatra.android.presentation.viewmodel.staff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaffInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StaffInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(StaffInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final StaffInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaffInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
