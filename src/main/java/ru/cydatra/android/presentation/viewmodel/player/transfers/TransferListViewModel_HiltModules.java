/*
 * Registers TransferListViewModel with Hilt. KeyModule adds the view model's fully qualified class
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

public final class TransferListViewModel_HiltModules {
  private TransferListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey in BindsModule below, so that the set entry and the
      // map entry refer to one view model.
      return "ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel in the map, keyed by the string KeyModule also
     * provides.
     */
    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.player.transfers.TransferListViewModel")
    public abstract ViewModel binds(TransferListViewModel vm);
  }
}
