/*
 * Registers CompositionViewModel with Hilt's view model lookup. BindsModule maps the class name to
 * the instance as a ViewModel, and KeyModule adds the same name to the String key set.
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompositionViewModel_HiltModules {
  private CompositionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel")
    public abstract ViewModel binds(CompositionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey in BindsModule, or the two halves refer to different
      // keys.
      return "ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel";
    }
  }
}
