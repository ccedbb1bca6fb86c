/*
 * Registers GroupTableViewModel with Hilt's view-model machinery. BindsModule stores the view
 * model in a ViewModel map under its full class name. KeyModule adds the same name to a set of
 * strings, so the map key and the set entry are written identically.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.group;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GroupTableViewModel_HiltModules {
  private GroupTableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel")
    public abstract ViewModel binds(GroupTableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.tournaments.group.GroupTableViewModel";
    }
  }
}
