/*
 * Registers CompositionManagerViewModel with Hilt's view model lookup in two parts. BindsModule
 * puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same fully
 * qualified class name to a set of String keys.
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompositionManagerViewModel_HiltModules {
  private CompositionManagerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel")
    public abstract ViewModel binds(CompositionManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so the set entry and the map entry name
      // the same class.
      return "ru.cydatra.android.presentation.viewmodel.composition.CompositionManagerViewModel";
    }
  }
}
