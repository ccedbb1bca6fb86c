/*
 * Exposes KeyModule's class-name string as a Dagger Factory, passing it through a non-null check
 * that throws if provide() ever returns null.
 */
package ru.cydatra.android.presentation.viewmodel.federation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FederationCommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FederationCommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FederationCommentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access to INSTANCE, so create() always returns
   * the same stateless factory.
   */
  private static final class InstanceHolder {
    private static final FederationCommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FederationCommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
