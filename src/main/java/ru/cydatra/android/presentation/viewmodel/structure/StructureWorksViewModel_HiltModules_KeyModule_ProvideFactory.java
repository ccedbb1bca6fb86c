/*
 * Wraps KeyModule.provide in a Dagger Factory of String, and create hands out one shared instance
 * of it.
 */
package ru.cydatra.android.presentation.viewmodel.structure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StructureWorksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StructureWorksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when provide returns null, keeping null out of the key set.
    return Preconditions.checkNotNullFromProvides(StructureWorksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final StructureWorksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StructureWorksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
