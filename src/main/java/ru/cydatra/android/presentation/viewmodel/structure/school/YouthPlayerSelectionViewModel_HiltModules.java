/*
 * Registers YouthPlayerSelectionViewModel with Hilt's view-model lookup. KeyModule contributes the
 * class's fully qualified name to a set of strings. BindsModule maps that same name to the
 * ViewModel binding through an abstract @Binds method, so Dagger reuses the view model's own
 * binding and adds no factory code.
 */
package ru.cydatra.android.presentation.viewmodel.structure.school;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class YouthPlayerSelectionViewModel_HiltModules {
  private YouthPlayerSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.structure.school.YouthPlayerSelectionViewModel")
    public abstract ViewModel binds(YouthPlayerSelectionViewModel vm);
  }
}
