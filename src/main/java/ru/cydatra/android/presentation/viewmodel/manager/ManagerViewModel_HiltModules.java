/*
 * Registers ManagerViewModel with two Dagger modules. BindsModule contributes the instance to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that name to a
 * string set.
 */
package ru.cydatra.android.presentation.viewmodel.manager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManagerViewModel_HiltModules {
  private ManagerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel")
    public abstract ViewModel binds(ManagerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is kept equal to the map key in BindsModule, so both entries name the same
      // class.
      return "ru.cydatra.android.presentation.viewmodel.manager.ManagerViewModel";
    }
  }
}
