/*
 * Hooks TournamentViewModel into Hilt's view-model lookup. BindsModule adds the view model to a
 * ViewModel map keyed by its full class name. KeyModule contributes the identical name string to a
 * set, so the set entry and the map key line up.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TournamentViewModel_HiltModules {
  private TournamentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel")
    public abstract ViewModel binds(TournamentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel";
    }
  }
}
