/*
 * Registers TrainingViewModel with Hilt. KeyModule contributes the view model's fully qualified
 * class name to a String set, and BindsModule maps that same name to the view model in a ViewModel
 * map.
 */
package ru.cydatra.android.presentation.viewmodel.player.training;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrainingViewModel_HiltModules {
  private TrainingViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey in BindsModule below. If the class is
      // moved or renamed, both must change together.
      return "ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats KeyModule's string, so that both registrations refer to one view model.
     */
    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.player.training.TrainingViewModel")
    public abstract ViewModel binds(TrainingViewModel vm);
  }
}
