/*
 * Registers MatchesListViewModel through two Dagger modules. BindsModule places it in a
 * string-keyed ViewModel map under its class name, and KeyModule adds that same name to a string
 * set.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchesListViewModel_HiltModules {
  private MatchesListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel")
    public abstract ViewModel binds(MatchesListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the @StringKey above exactly, tying the set entry to the map entry.
      return "ru.cydatra.android.presentation.viewmodel.match.MatchesListViewModel";
    }
  }
}
