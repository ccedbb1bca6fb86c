/*
 * Serves the SponsorSigningViewModel key string from KeyModule to Dagger as a stateless
 * Factory<String>, with one shared instance returned by create().
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SponsorSigningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SponsorSigningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No state, so every caller gets the holder's single instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide throws here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(SponsorSigningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder; class initialisation makes this lazy and
     * thread-safe.
     */
    private static final SponsorSigningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SponsorSigningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
