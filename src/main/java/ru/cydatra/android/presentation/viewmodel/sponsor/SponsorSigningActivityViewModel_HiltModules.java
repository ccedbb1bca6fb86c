/*
 * Registers SponsorSigningActivityViewModel with Hilt under its fully qualified class name.
 * BindsModule binds it into a String-keyed map of ViewModel, and KeyModule adds the same name to a
 * set of strings.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SponsorSigningActivityViewModel_HiltModules {
  private SponsorSigningActivityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel")
    public abstract ViewModel binds(SponsorSigningActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds.
      return "ru.cydatra.android.presentation.viewmodel.sponsor.SponsorSigningActivityViewModel";
    }
  }
}
