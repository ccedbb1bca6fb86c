/*
 * Wraps KeyModule.provide for NewsMasterDetailViewModel as a Dagger Factory of String. get and
 * provide both return the literal, which checkNotNullFromProvides has checked for null.
 */
package ru.cydatra.android.presentation.viewmodel.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsMasterDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the one shared instance until create first runs, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final NewsMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsMasterDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
