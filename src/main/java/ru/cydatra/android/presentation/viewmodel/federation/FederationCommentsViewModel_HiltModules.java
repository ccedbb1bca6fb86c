/*
 * Registers FederationCommentsViewModel through two Dagger modules. BindsModule adds it to a
 * string-keyed map of ViewModel, and KeyModule adds the matching key string to a set.
 */
package ru.cydatra.android.presentation.viewmodel.federation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FederationCommentsViewModel_HiltModules {
  private FederationCommentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel")
    public abstract ViewModel binds(FederationCommentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the @StringKey above character for character, so the set entry and the
      // map key name the same view model.
      return "ru.cydatra.android.presentation.viewmodel.federation.FederationCommentsViewModel";
    }
  }
}
