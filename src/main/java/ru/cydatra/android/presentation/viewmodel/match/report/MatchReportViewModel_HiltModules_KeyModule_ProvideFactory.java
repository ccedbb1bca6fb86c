/*
 * Serves KeyModule's key as a Dagger Factory of String. get() and the static provide() both return
 * the module value after a null check, and create() hands out one shared factory.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(MatchReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized once, on the first create(), so the same instance is
     * returned every time.
     */
    private static final MatchReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
