/*
 * Exposes the CompositionViewModel key from KeyModule to Dagger. Every caller of create() gets one
 * shared factory, whose get() delegates to provide().
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompositionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule.provide() with an exception instead of adding it to the key
    // set.
    return Preconditions.checkNotNullFromProvides(CompositionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompositionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompositionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
