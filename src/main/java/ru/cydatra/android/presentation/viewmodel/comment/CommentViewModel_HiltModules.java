/*
 * Registers CommentViewModel with Dagger under one fully qualified class name: BindsModule adds it
 * as a ViewModel to a string-keyed map, and KeyModule adds that name to a string set.
 */
package ru.cydatra.android.presentation.viewmodel.comment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentViewModel_HiltModules {
  private CommentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel")
    public abstract ViewModel binds(CommentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Renaming or moving the class means changing this string and the @StringKey together.
      return "ru.cydatra.android.presentation.viewmodel.comment.CommentViewModel";
    }
  }
}
