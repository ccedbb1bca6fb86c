/*
 * Wraps KeyModule.provide in a Dagger Factory of String, and create hands out one shared instance
 * of it.
 */
package ru.cydatra.android.presentation.viewmodel.staff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaffListMarketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StaffListMarketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when provide returns null, which keeps null out of the key
    // set.
    return Preconditions.checkNotNullFromProvides(StaffListMarketViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE only when this holder class is first touched, on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final StaffListMarketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaffListMarketViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
