/*
 * Registers MessageMasterDetailViewModel for Hilt's view-model lookup. KeyModule adds the class's
 * full name to a set of strings, and BindsModule maps the same name to the view model as a
 * ViewModel.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageMasterDetailViewModel_HiltModules {
  private MessageMasterDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey on BindsModule below; rename or move the class and both
      // strings need the same change.
      return "ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.message.MessageMasterDetailViewModel")
    public abstract ViewModel binds(MessageMasterDetailViewModel vm);
  }
}
