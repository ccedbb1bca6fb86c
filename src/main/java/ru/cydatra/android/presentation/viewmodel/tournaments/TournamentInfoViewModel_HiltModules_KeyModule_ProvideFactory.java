/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the class-name key after checkNotNullFromProvides, which throws if the module method ever
 * returns null.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TournamentInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TournamentInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single stateless instance is created on the first call to create, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final TournamentInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
