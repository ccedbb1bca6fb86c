/*
 * Registers StaffListMarketViewModel with Dagger by its fully qualified class name. BindsModule
 * places the view model into a ViewModel map under that name, and KeyModule contributes the same
 * name to a set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.staff;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StaffListMarketViewModel_HiltModules {
  private StaffListMarketViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel")
    public abstract ViewModel binds(StaffListMarketViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds, or the set entry will name no view model in
      // the map.
      return "ru.cydatra.android.presentation.viewmodel.staff.StaffListMarketViewModel";
    }
  }
}
