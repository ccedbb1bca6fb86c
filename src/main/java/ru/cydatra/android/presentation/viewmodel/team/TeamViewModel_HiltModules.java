/*
 * Registers TeamViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a set of strings. BindsModule maps the same name to the ViewModel binding
 * through an abstract @Binds method, so the existing TeamViewModel binding is reused.
 */
package ru.cydatra.android.presentation.viewmodel.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamViewModel_HiltModules {
  private TeamViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.team.TeamViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.team.TeamViewModel")
    public abstract ViewModel binds(TeamViewModel vm);
  }
}
