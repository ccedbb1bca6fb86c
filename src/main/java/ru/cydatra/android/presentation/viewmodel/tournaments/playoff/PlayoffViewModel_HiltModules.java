/*
 * Registers PlayoffViewModel with Dagger. BindsModule adds it to a multibound ViewModel map under
 * its fully qualified class name, and KeyModule adds the same name to a multibound string set; the
 * two strings have to match exactly. The outer class only gives the two modules a namespace.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.playoff;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayoffViewModel_HiltModules {
  private PlayoffViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel")
    public abstract ViewModel binds(PlayoffViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.tournaments.playoff.PlayoffViewModel";
    }
  }
}
