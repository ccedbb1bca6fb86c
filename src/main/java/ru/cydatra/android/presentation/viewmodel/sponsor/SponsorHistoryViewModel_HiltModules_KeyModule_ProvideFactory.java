/*
 * Serves the SponsorHistoryViewModel key string from KeyModule to Dagger as a stateless
 * Factory<String>, with create() returning one shared instance.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SponsorHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SponsorHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No per-call state, so the single holder instance is reused.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from KeyModule.provide throws here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(SponsorHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazily built on first access to InstanceHolder; class initialisation makes it thread-safe.
     */
    private static final SponsorHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SponsorHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
