/*
 * Wraps KeyModule.provide() for GeneralAccountViewModel as a stateless Factory of String. create()
 * returns one shared INSTANCE, created lazily when InstanceHolder is first loaded.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GeneralAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provided value is null, which the string literal in KeyModule never is.
    return Preconditions.checkNotNullFromProvides(GeneralAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GeneralAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
