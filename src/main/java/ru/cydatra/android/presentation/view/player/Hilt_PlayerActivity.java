/*
 * Injects PlayerActivity's dependencies the first time its context becomes available. The
 * constructor registers a listener that calls inject. inject retrieves the component from this
 * object as a GeneratedComponentManagerHolder, casts it to PlayerActivity_GeneratedInjector and
 * hands over this instance cast to PlayerActivity. The injected flag ensures the component is
 * asked only once.
 */
package ru.cydatra.android.presentation.view.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_PlayerActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_PlayerActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_PlayerActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        // A second call, from the listener or a subclass, returns here without touching the
        // component.
        if (!injected) {
            injected = true;
            PlayerActivity_GeneratedInjector injector = ((PlayerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectPlayerActivity(
                            (PlayerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
