/*
 * Turns MatchQualifyListViewModel_HiltModules.KeyModule.provide() into a Factory<String>. One
 * stateless instance from a holder class is returned by every create() call, and get() forwards to
 * the static provide().
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.qualify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchQualifyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MatchQualifyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever yields null instead of returning it.
    return Preconditions.checkNotNullFromProvides(MatchQualifyListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MatchQualifyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MatchQualifyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
