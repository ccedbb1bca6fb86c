/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() delegates to the static
 * provide(), which null-checks the module's value, and create() returns a single shared factory.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchReportPlayersSpecialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchReportPlayersSpecialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, checkNotNullFromProvides would throw a
    // NullPointerException here instead of passing the null along.
    return Preconditions.checkNotNullFromProvides(MatchReportPlayersSpecialViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder through create(); because class initialization
     * happens once, all callers share this object.
     */
    private static final MatchReportPlayersSpecialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchReportPlayersSpecialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
