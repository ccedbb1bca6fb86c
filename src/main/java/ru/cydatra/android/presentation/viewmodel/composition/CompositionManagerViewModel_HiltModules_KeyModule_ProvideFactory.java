/*
 * Hands the CompositionManagerViewModel key string from KeyModule to Dagger through one shared
 * factory object. create() returns that object, and both get() and provide() route to
 * KeyModule.provide().
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositionManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompositionManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(CompositionManagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only when create() first reads it, and class initialization
     * runs once, so there is one instance.
     */
    private static final CompositionManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompositionManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
