/*
 * Makes MessageListViewModel reachable through Hilt's view-model lookup. KeyModule adds the
 * class's full name to a set of strings, and BindsModule maps the same name to the view model as a
 * ViewModel.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageListViewModel_HiltModules {
  private MessageListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey used by BindsModule below, or the set entry and the map entry no
      // longer name the same view model.
      return "ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.message.MessageListViewModel")
    public abstract ViewModel binds(MessageListViewModel vm);
  }
}
