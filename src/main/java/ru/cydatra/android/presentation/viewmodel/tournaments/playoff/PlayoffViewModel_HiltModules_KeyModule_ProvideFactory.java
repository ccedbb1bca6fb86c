/*
 * Wraps PlayoffViewModel_HiltModules.KeyModule.provide() in a Factory<String>. It has no state, so
 * it is shared as one instance from a holder class that is set up on the first create() call.
 * get() and the static provide() both return the class-name key and throw if the module returns
 * null.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.playoff;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayoffViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayoffViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayoffViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayoffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayoffViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
