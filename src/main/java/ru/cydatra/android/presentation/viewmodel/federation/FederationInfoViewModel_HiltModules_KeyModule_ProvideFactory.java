/*
 * Supplies the FederationInfoViewModel key string as a Dagger Factory. provide() forwards
 * KeyModule.provide() through a non-null check that throws instead of returning null.
 */
package ru.cydatra.android.presentation.viewmodel.federation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FederationInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FederationInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FederationInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only on first access to INSTANCE, so every create() call returns
   * this one factory.
   */
  private static final class InstanceHolder {
    private static final FederationInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FederationInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
