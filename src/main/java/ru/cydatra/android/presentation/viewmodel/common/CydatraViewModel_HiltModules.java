package ru.cydatra.android.presentation.viewmodel.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CydatraViewModel_HiltModules {
  private CydatraViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps CydatraViewModel under its fully qualified class name. It must match the KeyModule
     * string exactly.
     */
    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel")
    public abstract ViewModel binds(CydatraViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the CydatraViewModel class name to a string set kept in step with the map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel";
    }
  }
}
