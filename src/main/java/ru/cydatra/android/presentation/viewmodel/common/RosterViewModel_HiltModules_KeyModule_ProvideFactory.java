/*
 * Serves the RosterViewModel key string from KeyModule.provide() as a stateless Factory. create()
 * returns a single INSTANCE, built on first use through the InstanceHolder class.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RosterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RosterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide() would throw here, but the returned literal is never null.
    return Preconditions.checkNotNullFromProvides(RosterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RosterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RosterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
