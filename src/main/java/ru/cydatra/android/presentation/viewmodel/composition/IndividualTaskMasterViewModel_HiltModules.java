/*
 * Registers IndividualTaskMasterViewModel with Hilt's view model lookup. BindsModule places the
 * instance in a String-keyed ViewModel map, and KeyModule contributes the matching class name to a
 * String set.
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IndividualTaskMasterViewModel_HiltModules {
  private IndividualTaskMasterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel")
    public abstract ViewModel binds(IndividualTaskMasterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey above, so the key set and the map agree on this view model.
      return "ru.cydatra.android.presentation.viewmodel.composition.IndividualTaskMasterViewModel";
    }
  }
}
