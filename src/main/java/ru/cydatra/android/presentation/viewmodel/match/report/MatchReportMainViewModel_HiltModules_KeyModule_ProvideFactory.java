/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Both get() and the static provide()
 * return the module's key after a null check, and create() returns one shared instance.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchReportMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchReportMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null key never reaches the caller.
    return Preconditions.checkNotNullFromProvides(MatchReportMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Class initialization of the holder runs once, on the first create(), so every later call
     * returns this same object.
     */
    private static final MatchReportMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchReportMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
