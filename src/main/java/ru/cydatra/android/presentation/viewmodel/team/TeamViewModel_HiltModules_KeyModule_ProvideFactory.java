/*
 * Supplies the TeamViewModel key string as a Dagger Factory. get() delegates to provide(), which
 * calls KeyModule.provide() and rejects null through checkNotNullFromProvides. create() hands out
 * the single instance from InstanceHolder, which is initialised on first use.
 */
package ru.cydatra.android.presentation.viewmodel.team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
