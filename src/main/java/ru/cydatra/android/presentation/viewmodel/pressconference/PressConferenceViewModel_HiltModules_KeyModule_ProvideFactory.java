/*
 * Hands the PressConferenceViewModel key string from KeyModule to Dagger as a stateless
 * Factory<String>, with one shared instance returned by create().
 */
package ru.cydatra.android.presentation.viewmodel.pressconference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PressConferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance on every call, since the factory has no fields.
   */
  public static PressConferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, rather than letting a null key reach the set.
    return Preconditions.checkNotNullFromProvides(PressConferenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily and thread-safely on the first access to InstanceHolder.
     */
    private static final PressConferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressConferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
