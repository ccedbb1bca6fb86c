/*
 * Performs single-shot dependency injection for PlayerContractsActivity. Its constructor registers
 * a context-available listener, and that listener calls inject. inject obtains the component by
 * casting this object to GeneratedComponentManagerHolder, casts the result to
 * PlayerContractsActivity_GeneratedInjector and injects this instance cast to
 * PlayerContractsActivity. The injected flag lets only the first call through.
 */
package ru.cydatra.android.presentation.view.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_PlayerContractsActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_PlayerContractsActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_PlayerContractsActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the held component does not implement
            // PlayerContractsActivity_GeneratedInjector, after the flag is already set.
            PlayerContractsActivity_GeneratedInjector injector = ((PlayerContractsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectPlayerContractsActivity(
                            (PlayerContractsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
