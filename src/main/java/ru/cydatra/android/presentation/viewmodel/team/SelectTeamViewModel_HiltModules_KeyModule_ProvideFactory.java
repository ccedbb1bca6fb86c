/*
 * Supplies the SelectTeamViewModel key string as a Dagger Factory. get() and provide() both call
 * KeyModule.provide() and throw through checkNotNullFromProvides if it returns null. create()
 * always returns the one instance held by InstanceHolder, which is built when first used.
 */
package ru.cydatra.android.presentation.viewmodel.team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectTeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
