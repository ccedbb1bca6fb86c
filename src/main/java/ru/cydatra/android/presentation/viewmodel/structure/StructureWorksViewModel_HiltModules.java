/*
 * Registers StructureWorksViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the view model into a ViewModel map keyed by that name, and KeyModule adds the same name to
 * a set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.structure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StructureWorksViewModel_HiltModules {
  private StructureWorksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel")
    public abstract ViewModel binds(StructureWorksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds, or the set entry would point at no map
      // entry.
      return "ru.cydatra.android.presentation.viewmodel.structure.StructureWorksViewModel";
    }
  }
}
