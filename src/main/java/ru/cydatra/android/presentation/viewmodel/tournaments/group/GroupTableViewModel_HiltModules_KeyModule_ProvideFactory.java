/*
 * Exposes KeyModule.provide as a Dagger Factory of String for GroupTableViewModel's key. Both get
 * and provide return the name after checkNotNullFromProvides, which throws if the module returns
 * null.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupTableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GroupTableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GroupTableViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the one stateless instance when create is first called, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final GroupTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
