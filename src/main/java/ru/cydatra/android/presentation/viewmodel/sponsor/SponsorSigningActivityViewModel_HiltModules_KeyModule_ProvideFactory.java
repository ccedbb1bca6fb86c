/*
 * Hands the SponsorSigningActivityViewModel key string from KeyModule to Dagger as a stateless
 * Factory<String>, and create() always returns one shared instance.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SponsorSigningActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SponsorSigningActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the holder's single instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so no null key reaches the set.
    return Preconditions.checkNotNullFromProvides(SponsorSigningActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazily created on first access to InstanceHolder, thread-safe through class initialisation.
     */
    private static final SponsorSigningActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SponsorSigningActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
