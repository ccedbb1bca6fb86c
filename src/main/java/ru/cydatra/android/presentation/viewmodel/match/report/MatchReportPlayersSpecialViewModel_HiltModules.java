/*
 * Lets Hilt find MatchReportPlayersSpecialViewModel by name. KeyModule contributes the class's
 * full name to a set of strings, and BindsModule maps that same name to the view model as a
 * ViewModel entry.
 */
package ru.cydatra.android.presentation.viewmodel.match.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchReportPlayersSpecialViewModel_HiltModules {
  private MatchReportPlayersSpecialViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey on BindsModule.binds character for character, so the set entry and
      // the map entry refer to the same view model.
      return "ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.match.report.MatchReportPlayersSpecialViewModel")
    public abstract ViewModel binds(MatchReportPlayersSpecialViewModel vm);
  }
}
