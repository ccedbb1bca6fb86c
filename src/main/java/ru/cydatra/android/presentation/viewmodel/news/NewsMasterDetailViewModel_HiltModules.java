/*
 * Registers NewsMasterDetailViewModel in two Dagger multibindings: BindsModule contributes it to a
 * map of ViewModel under its class-name string, and KeyModule contributes that string to a set of
 * strings.
 */
package ru.cydatra.android.presentation.viewmodel.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsMasterDetailViewModel_HiltModules {
    private NewsMasterDetailViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel")
        public abstract ViewModel binds(NewsMasterDetailViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            // Same literal as the @StringKey above, so renaming or moving the class needs both
            // edited.
            return "ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel";
        }
    }
}
