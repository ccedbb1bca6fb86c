/*
 * Registers StaffInfoViewModel with Dagger under its fully qualified class name. BindsModule puts
 * the view model into a map of ViewModel keyed by that name, and KeyModule adds the same name to a
 * set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.staff;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StaffInfoViewModel_HiltModules {
  private StaffInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel")
    public abstract ViewModel binds(StaffInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds so the set entry and the map entry refer to
      // one view model.
      return "ru.cydatra.android.presentation.viewmodel.staff.StaffInfoViewModel";
    }
  }
}
