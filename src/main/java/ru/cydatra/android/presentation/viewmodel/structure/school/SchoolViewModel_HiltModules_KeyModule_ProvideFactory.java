/*
 * Supplies the SchoolViewModel key string as a Dagger Factory. get() and the static provide() both
 * call KeyModule.provide() and pass the result through checkNotNullFromProvides, which throws on
 * null. create() always returns the one instance held by InstanceHolder, which is built when that
 * class is first used.
 */
package ru.cydatra.android.presentation.viewmodel.structure.school;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SchoolViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SchoolViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SchoolViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchoolViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
