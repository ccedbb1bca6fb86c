/*
 * Exposes the CydatraViewModel key from KeyModule.provide() through the Factory interface, with
 * get() and the static provide() returning the same string.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the CydatraViewModel key string. All callers share one instance.
 */
public final class CydatraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CydatraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, and the JVM initializes its INSTANCE once even
    // under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CydatraViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CydatraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CydatraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
