/*
 * Registers MatchReportViewModel for Hilt's view-model lookup. KeyModule puts the class's full
 * name into a set of strings, and BindsModule maps the same name to the view model as a ViewModel.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchReportViewModel_HiltModules {
  private MatchReportViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to the @StringKey on BindsModule.binds below; the two strings have to be edited
      // together.
      return "ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.match.report.MatchReportViewModel")
    public abstract ViewModel binds(MatchReportViewModel vm);
  }
}
