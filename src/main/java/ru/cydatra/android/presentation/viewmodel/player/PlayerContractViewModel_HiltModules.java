/*
 * Registers PlayerContractViewModel in two Dagger multibindings: BindsModule maps it under its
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

public final class PlayerContractViewModel_HiltModules {
    private PlayerContractViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel")
        public abstract ViewModel binds(PlayerContractViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "ru.cydatra.android.presentation.viewmodel.player.PlayerContractViewModel";
        }
    }
}
