/*
 * Registers TablesPlayerViewModel through two Dagger modules. KeyModule adds the view model's
 * fully qualified class name to a set of strings. BindsModule puts the injected view model into a
 * ViewModel map under that same name.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TablesPlayerViewModel_HiltModules {
  private TablesPlayerViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesPlayerViewModel")
    public abstract ViewModel binds(TablesPlayerViewModel vm);
  }
}
