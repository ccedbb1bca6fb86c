/*
 * Registers RosterViewModel with Dagger under its fully qualified class name: BindsModule puts it
 * as a ViewModel into a string-keyed map, and KeyModule adds the same name to a string set.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RosterViewModel_HiltModules {
  private RosterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.common.RosterViewModel")
    public abstract ViewModel binds(RosterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey above exactly.
      return "ru.cydatra.android.presentation.viewmodel.common.RosterViewModel";
    }
  }
}
