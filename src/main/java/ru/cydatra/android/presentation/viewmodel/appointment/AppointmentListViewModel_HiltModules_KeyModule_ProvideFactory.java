/*
 * Factory exposing the class-name string from KeyModule.provide. create always returns one shared
 * instance, and both get and provide return the string after a null check.
 */
package ru.cydatra.android.presentation.viewmodel.appointment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppointmentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(AppointmentListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating INSTANCE until create first reads it.
     */
    private static final AppointmentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppointmentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
