/*
 * Registers CupsViewModel with Hilt's view model lookup. BindsModule binds it into a String-keyed
 * map of ViewModel, and KeyModule adds the same class name to a String key set.
 */
package ru.cydatra.android.presentation.viewmodel.cup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CupsViewModel_HiltModules {
  private CupsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel")
    public abstract ViewModel binds(CupsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule exactly, so both entries name the same class.
      return "ru.cydatra.android.presentation.viewmodel.cup.CupsViewModel";
    }
  }
}
