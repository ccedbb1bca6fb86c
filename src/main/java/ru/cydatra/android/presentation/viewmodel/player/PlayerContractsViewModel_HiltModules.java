/*
 * Registers PlayerContractsViewModel in two Dagger multibindings: BindsModule contributes it to a
 * map of ViewModel under its class-name string, and KeyModule contributes that string to a set of
 * strings.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerContractsViewModel_HiltModules {
    private PlayerContractsViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel")
        public abstract ViewModel binds(PlayerContractsViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            // Same literal as the @StringKey on binds, so renaming or moving the class means
            // changing both.
            return "ru.cydatra.android.presentation.viewmodel.player.PlayerContractsViewModel";
        }
    }
}
