/*
 * Registers PlayerAwardViewModel in two Dagger multibindings: BindsModule maps it under its
 * class-name string in a map of ViewModel, and KeyModule puts the same string into a set of
 * strings.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerAwardViewModel_HiltModules {
    private PlayerAwardViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * The key literal must stay identical to the one returned at KeyModule.provide if the
         * class is renamed or moved.
         */
        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel")
        public abstract ViewModel binds(PlayerAwardViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "ru.cydatra.android.presentation.viewmodel.player.PlayerAwardViewModel";
        }
    }
}
