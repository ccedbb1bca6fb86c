/*
 * Exposes TransferStatusViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<String> with
 * no state. create() always returns the single instance held by the lazily loaded holder class.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TransferStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the module method yields null. KeyModule returns a fixed string, so the check
    // passes.
    return Preconditions.checkNotNullFromProvides(TransferStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TransferStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
