/*
 * Registers PlayerInfoViewModel in two Dagger multibindings: BindsModule maps it under its
 * class-name string in a map of ViewModel, and KeyModule adds that same string to a set of
 * strings.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerInfoViewModel_HiltModules {
    private PlayerInfoViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * The key literal matches the string returned at KeyModule.provide, so a rename or package
         * move needs both edited.
         */
        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel")
        public abstract ViewModel binds(PlayerInfoViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "ru.cydatra.android.presentation.viewmodel.player.PlayerInfoViewModel";
        }
    }
}
