/*
 * Registers PlayerMarketViewModel with Hilt. KeyModule adds the view model's fully qualified class
 * name to a String set, and BindsModule enters the view model into a ViewModel map under that same
 * name.
 */
package ru.cydatra.android.presentation.viewmodel.player.transfers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerMarketViewModel_HiltModules {
  private PlayerMarketViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule character for character. A mismatch
      // would leave the set entry and the map entry naming different things.
      return "ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under the same key that KeyModule contributes
     * to the set.
     */
    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.player.transfers.PlayerMarketViewModel")
    public abstract ViewModel binds(PlayerMarketViewModel vm);
  }
}
