/*
 * Registers SignupViewModel with Dagger twice under one fully qualified class name: BindsModule
 * puts it into a string-keyed map of ViewModel, and KeyModule adds the same name to a string set.
 */
package ru.cydatra.android.presentation.viewmodel.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignupViewModel_HiltModules {
  private SignupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel")
    public abstract ViewModel binds(SignupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule character for character, or the map and the set
      // name different classes.
      return "ru.cydatra.android.presentation.viewmodel.auth.SignupViewModel";
    }
  }
}
