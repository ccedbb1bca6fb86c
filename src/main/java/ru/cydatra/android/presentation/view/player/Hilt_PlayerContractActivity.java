/*
 * Fills PlayerContractActivity's dependencies once, when its context first becomes available. The
 * constructor installs a listener that forwards to inject. inject casts this object to
 * GeneratedComponentManagerHolder to reach its component and treats that component as
 * PlayerContractActivity_GeneratedInjector. It then injects this instance cast to
 * PlayerContractActivity. The injected flag guards against a second injection.
 */
package ru.cydatra.android.presentation.view.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_PlayerContractActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_PlayerContractActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_PlayerContractActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component is fetched on each first-time call rather than stored, so this base
            // keeps no reference to it beyond this method.
            PlayerContractActivity_GeneratedInjector injector = ((PlayerContractActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectPlayerContractActivity(
                            (PlayerContractActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
