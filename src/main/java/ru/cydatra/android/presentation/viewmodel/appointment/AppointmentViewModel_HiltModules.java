/*
 * Adds AppointmentViewModel to Hilt's view-model multibindings. BindsModule maps its qualified
 * class name to the instance in a String-keyed ViewModel map, and KeyModule puts that name into a
 * String set.
 */
package ru.cydatra.android.presentation.viewmodel.appointment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentViewModel_HiltModules {
  private AppointmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel")
    public abstract ViewModel binds(AppointmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the map key in BindsModule, so this set entry names the map
      // entry bound there.
      return "ru.cydatra.android.presentation.viewmodel.appointment.AppointmentViewModel";
    }
  }
}
