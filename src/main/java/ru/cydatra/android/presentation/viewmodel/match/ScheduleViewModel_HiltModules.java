/*
 * Registers ScheduleViewModel through two Dagger modules. BindsModule adds it to a ViewModel map
 * under its class-name key, and KeyModule adds the matching name to a string set.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScheduleViewModel_HiltModules {
  private ScheduleViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel")
    public abstract ViewModel binds(ScheduleViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the @StringKey on binds(), which keeps the set entry and the
      // map key in step.
      return "ru.cydatra.android.presentation.viewmodel.match.ScheduleViewModel";
    }
  }
}
