/*
 * Registers NewsArticleViewModel in two Dagger multibindings: BindsModule contributes it to a map
 * of ViewModel under its class-name string, and KeyModule adds that same string to a set of
 * strings.
 */
package ru.cydatra.android.presentation.viewmodel.news;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsArticleViewModel_HiltModules {
    private NewsArticleViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel")
        public abstract ViewModel binds(NewsArticleViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "ru.cydatra.android.presentation.viewmodel.news.NewsArticleViewModel";
        }
    }
}
