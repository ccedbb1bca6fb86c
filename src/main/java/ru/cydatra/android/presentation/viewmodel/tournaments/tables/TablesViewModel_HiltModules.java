/*
 * Registers TablesViewModel through two Dagger modules. KeyModule adds the fully qualified class
 * name to a set of strings. BindsModule binds the injected TablesViewModel into a ViewModel map
 * under that same name.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TablesViewModel_HiltModules {
  private TablesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.tables.TablesViewModel")
    public abstract ViewModel binds(TablesViewModel vm);
  }
}
