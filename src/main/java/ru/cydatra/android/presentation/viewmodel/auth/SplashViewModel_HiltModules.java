/*
 * Registers SplashViewModel with Dagger under its fully qualified class name, once as a ViewModel
 * entry in a string-keyed map through BindsModule and once as a member of a string set through
 * KeyModule.
 */
package ru.cydatra.android.presentation.viewmodel.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the map key above.
      return "ru.cydatra.android.presentation.viewmodel.auth.SplashViewModel";
    }
  }
}
