/*
 * Supplies the TablesPlayerViewModel key string from KeyModule as a Dagger Factory of String. The
 * factory has no state, so create hands out one instance that InstanceHolder builds on first
 * access.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TablesPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TablesPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(TablesPlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TablesPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TablesPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
