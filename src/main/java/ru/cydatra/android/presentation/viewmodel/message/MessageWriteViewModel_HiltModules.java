/*
 * Registers MessageWriteViewModel in two Dagger multibindings: BindsModule maps it under its
 * class-name string in a map of ViewModel, and KeyModule adds that same string to a set of
 * strings.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageWriteViewModel_HiltModules {
    private MessageWriteViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * This key literal matches the string returned at KeyModule.provide, so renaming or moving
         * the class means editing both.
         */
        @Binds
        @IntoMap
        @StringKey("ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel")
        public abstract ViewModel binds(MessageWriteViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "ru.cydatra.android.presentation.viewmodel.message.MessageWriteViewModel";
        }
    }
}
