/*
 * Declares two Dagger modules for NationalCupViewModel. BindsModule adds the view model to a
 * multibound map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a multibound set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.national_cup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NationalCupViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private NationalCupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel")
    public abstract ViewModel binds(NationalCupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character.
      return "ru.cydatra.android.presentation.viewmodel.tournaments.national_cup.NationalCupViewModel";
    }
  }
}
