/*
 * Registers PressConferenceActivityViewModel with Hilt through two Dagger multibindings that use
 * the same fully qualified class name. BindsModule puts the ViewModel into a String-keyed map of
 * ViewModel, and KeyModule adds the name to a set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.pressconference;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PressConferenceActivityViewModel_HiltModules {
  /**
   * A holder for the two nested modules only; the private constructor blocks instantiation.
   */
  private PressConferenceActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel")
    public abstract ViewModel binds(PressConferenceActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.pressconference.PressConferenceActivityViewModel";
    }
  }
}
