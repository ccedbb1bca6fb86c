/*
 * Provides the IndividualTaskMasterViewModel key string to Dagger via a single shared factory.
 * create() returns it, and get() forwards to the null-checked provide().
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndividualTaskMasterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IndividualTaskMasterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() causes checkNotNullFromProvides to throw rather than be
    // passed on.
    return Preconditions.checkNotNullFromProvides(IndividualTaskMasterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder: the instance is made once, when the nested class is first initialized.
     */
    private static final IndividualTaskMasterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndividualTaskMasterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
