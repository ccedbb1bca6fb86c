/*
 * Supplies two Dagger modules for MatchQualifyListViewModel. BindsModule puts the view model into
 * a multibound ViewModel map keyed by its fully qualified name, and KeyModule contributes that
 * name to a multibound string set.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.qualify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MatchQualifyListViewModel_HiltModules {
  /**
   * Private constructor: the outer class is never created and only holds the modules.
   */
  private MatchQualifyListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel")
    public abstract ViewModel binds(MatchQualifyListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the @StringKey string in BindsModule.
      return "ru.cydatra.android.presentation.viewmodel.tournaments.qualify.MatchQualifyListViewModel";
    }
  }
}
