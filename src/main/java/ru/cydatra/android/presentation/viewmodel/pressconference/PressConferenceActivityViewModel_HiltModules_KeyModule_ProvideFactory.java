/*
 * Exposes the key string from PressConferenceActivityViewModel_HiltModules.KeyModule to Dagger as
 * a Factory<String>. The factory holds no state, so create() returns one shared instance and get()
 * delegates to the static provide().
 */
package ru.cydatra.android.presentation.viewmodel.pressconference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PressConferenceActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PressConferenceActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(PressConferenceActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time create() touches InstanceHolder; class initialisation makes this lazy
     * and thread-safe without locking.
     */
    private static final PressConferenceActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressConferenceActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
