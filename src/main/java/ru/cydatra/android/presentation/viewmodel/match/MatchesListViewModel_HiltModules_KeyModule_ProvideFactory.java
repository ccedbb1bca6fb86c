/*
 * Provides MatchesListViewModel's key string as a Dagger Factory. It runs KeyModule.provide()
 * through a null check that throws rather than let null reach the caller.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MatchesListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE on first access, and create() always returns it.
   */
  private static final class InstanceHolder {
    private static final MatchesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
