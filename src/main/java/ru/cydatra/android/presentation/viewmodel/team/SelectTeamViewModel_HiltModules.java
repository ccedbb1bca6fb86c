/*
 * Registers SelectTeamViewModel with Hilt's view-model lookup. KeyModule puts the class's fully
 * qualified name into a set of strings. BindsModule puts SelectTeamViewModel into a ViewModel map
 * under that same name through an abstract @Binds method.
 */
package ru.cydatra.android.presentation.viewmodel.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectTeamViewModel_HiltModules {
  private SelectTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.team.SelectTeamViewModel")
    public abstract ViewModel binds(SelectTeamViewModel vm);
  }
}
