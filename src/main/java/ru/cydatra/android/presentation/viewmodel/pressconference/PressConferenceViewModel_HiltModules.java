/*
 * Registers PressConferenceViewModel with Hilt under its fully qualified class name. BindsModule
 * binds it into a String-keyed map of ViewModel, and KeyModule contributes the same name to a set
 * of strings.
 */
package ru.cydatra.android.presentation.viewmodel.pressconference;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PressConferenceViewModel_HiltModules {
  private PressConferenceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel")
    public abstract ViewModel binds(PressConferenceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule so the set entry and the map key name the same
      // class.
      return "ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceViewModel";
    }
  }
}
