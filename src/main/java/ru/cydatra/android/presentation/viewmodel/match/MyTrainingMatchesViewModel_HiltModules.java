/*
 * Registers MyTrainingMatchesViewModel through two Dagger modules. BindsModule binds it into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes that name to a
 * string set.
 */
package ru.cydatra.android.presentation.viewmodel.match;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyTrainingMatchesViewModel_HiltModules {
  private MyTrainingMatchesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel")
    public abstract ViewModel binds(MyTrainingMatchesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the @StringKey on binds(), so the set and the map refer to one
      // view model.
      return "ru.cydatra.android.presentation.viewmodel.match.MyTrainingMatchesViewModel";
    }
  }
}
