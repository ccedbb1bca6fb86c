/*
 * Adapts KeyModule.provide into a Dagger Factory of String that supplies TournamentViewModel's
 * key. Both get and provide return that name wrapped in checkNotNullFromProvides, which throws on
 * a null result.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TournamentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TournamentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the one stateless instance until create first runs, and class
   * initialization keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final TournamentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
