/*
 * Registers FederationInfoViewModel through two Dagger modules. BindsModule adds it under its
 * class-name key to a string-keyed map of ViewModel, and KeyModule adds that same key string to a
 * set.
 */
package ru.cydatra.android.presentation.viewmodel.federation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FederationInfoViewModel_HiltModules {
  private FederationInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel")
    public abstract ViewModel binds(FederationInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the @StringKey on binds(), so the set entry and the map key refer to
      // one view model.
      return "ru.cydatra.android.presentation.viewmodel.federation.FederationInfoViewModel";
    }
  }
}
