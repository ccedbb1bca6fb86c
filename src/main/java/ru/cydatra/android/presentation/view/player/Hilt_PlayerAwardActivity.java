/*
 * Runs one-time injection for PlayerAwardActivity. A listener added in the constructor calls
 * inject when the context becomes available. inject takes the component held by this object
 * through GeneratedComponentManagerHolder, casts it to PlayerAwardActivity_GeneratedInjector and
 * injects this instance cast to PlayerAwardActivity. After the first call, the injected flag makes
 * inject return immediately.
 */
package ru.cydatra.android.presentation.view.player;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_PlayerAwardActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_PlayerAwardActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_PlayerAwardActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the injector call, so an exception during injection still leaves the flag
            // true and prevents a retry.
            injected = true;
            PlayerAwardActivity_GeneratedInjector injector = ((PlayerAwardActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectPlayerAwardActivity(
                            (PlayerAwardActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
