/*
 * Supplies the YouthPlayerSelectionViewModel key string as a Dagger Factory. get() delegates to
 * the static provide(), which calls KeyModule.provide() and rejects a null result through
 * checkNotNullFromProvides. create() hands out the single instance from InstanceHolder, which is
 * initialised the first time it is used.
 */
package ru.cydatra.android.presentation.viewmodel.structure.school;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouthPlayerSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YouthPlayerSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(YouthPlayerSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final YouthPlayerSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YouthPlayerSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
