/*
 * Registers AppointmentListViewModel with Hilt's view-model multibindings under its fully
 * qualified class name. BindsModule puts the instance into a String-keyed ViewModel map, and
 * KeyModule adds the same string to a set of keys.
 */
package ru.cydatra.android.presentation.viewmodel.appointment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppointmentListViewModel_HiltModules {
  private AppointmentListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel")
    public abstract ViewModel binds(AppointmentListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.appointment.AppointmentListViewModel";
    }
  }
}
