/*
 * Registers MatchReportMainViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule adds the class's full name to a set of strings, and BindsModule puts the view model
 * into a map of ViewModel under that same name.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchReportMainViewModel_HiltModules {
  private MatchReportMainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the @StringKey in BindsModule below, so change both together
      // if the class moves or is renamed.
      return "ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.match.report.MatchReportMainViewModel")
    public abstract ViewModel binds(MatchReportMainViewModel vm);
  }
}
