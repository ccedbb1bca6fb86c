/*
 * Exposes the TablesViewModel key from KeyModule as a Dagger Factory of String. create always
 * returns the single instance that InstanceHolder builds on first access.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TablesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TablesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check turns a null result from the @Provides method into an immediate exception.
    return Preconditions.checkNotNullFromProvides(TablesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TablesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TablesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
