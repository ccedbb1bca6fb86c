/*
 * Registers GeneralAccountViewModel with Dagger under its fully qualified class name, as a
 * ViewModel value in a string-keyed map via BindsModule and as an entry in a string set via
 * KeyModule.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GeneralAccountViewModel_HiltModules {
  private GeneralAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel")
    public abstract ViewModel binds(GeneralAccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the @StringKey on binds so both collections name the same class.
      return "ru.cydatra.android.presentation.viewmodel.common.GeneralAccountViewModel";
    }
  }
}
