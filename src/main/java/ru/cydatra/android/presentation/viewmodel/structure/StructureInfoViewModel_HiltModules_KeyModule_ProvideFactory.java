/*
 * Exposes KeyModule.provide as a Dagger Factory of String, with create returning one shared
 * instance of it.
 */
package ru.cydatra.android.presentation.viewmodel.structure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StructureInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StructureInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide yields null, so the set of keys never holds null.
    return Preconditions.checkNotNullFromProvides(StructureInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE only when this holder class is first used, on the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final StructureInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StructureInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
