/*
 * Registers StructureInfoViewModel with Dagger by its fully qualified class name. BindsModule
 * places the view model in a ViewModel map under that name, and KeyModule adds the same name to a
 * set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.structure;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StructureInfoViewModel_HiltModules {
  private StructureInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel")
    public abstract ViewModel binds(StructureInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on BindsModule.binds so that the set entry and the map entry
      // match up.
      return "ru.cydatra.android.presentation.viewmodel.structure.StructureInfoViewModel";
    }
  }
}
