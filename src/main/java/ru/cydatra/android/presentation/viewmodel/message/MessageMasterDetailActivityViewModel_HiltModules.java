package ru.cydatra.android.presentation.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Lets Hilt look up MessageMasterDetailActivityViewModel by name. KeyModule contributes the
 * class's full name to a set of strings, and BindsModule maps that same name to the view model as
 * a ViewModel.
 */
public final class MessageMasterDetailActivityViewModel_HiltModules {
  private MessageMasterDetailActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the @StringKey on BindsModule.binds; a mismatch separates the
      // registered key from the map entry.
      return "ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailActivityViewModel")
    public abstract ViewModel binds(MessageMasterDetailActivityViewModel vm);
  }
}
