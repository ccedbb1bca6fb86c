/*
 * Registers SponsorHistoryViewModel with Hilt through a String-keyed map entry in BindsModule and
 * a matching set entry in KeyModule, both using its fully qualified class name.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SponsorHistoryViewModel_HiltModules {
  private SponsorHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel")
    public abstract ViewModel binds(SponsorHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the @StringKey above; change both together.
      return "ru.cydatra.android.presentation.viewmodel.sponsor.SponsorHistoryViewModel";
    }
  }
}
