/*
 * Binds SuperCupViewModel into Dagger multibindings. BindsModule places it in a ViewModel map
 * under its fully qualified class name, and KeyModule adds that identical name to a string set.
 * Editing one string without the other leaves the set entry naming a key the map lacks.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.supercup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuperCupViewModel_HiltModules {
  private SuperCupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel")
    public abstract ViewModel binds(SuperCupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.tournaments.supercup.SuperCupViewModel";
    }
  }
}
