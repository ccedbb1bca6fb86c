/*
 * Exposes MyTrainingMatchesViewModel's key string through a Dagger Factory. provide() calls
 * KeyModule.provide() and throws if that ever yields null.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyTrainingMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyTrainingMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyTrainingMatchesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first use of INSTANCE, so all create() calls share
   * one factory.
   */
  private static final class InstanceHolder {
    private static final MyTrainingMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTrainingMatchesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
