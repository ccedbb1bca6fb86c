/*
 * Supplies MessageMasterDetailActivity with its dependencies exactly once. Construction registers
 * a context-available listener whose only job is to call inject. inject looks up the component by
 * casting this object to GeneratedComponentManagerHolder and views the component as
 * MessageMasterDetailActivity_GeneratedInjector. It then injects this instance, cast down to
 * MessageMasterDetailActivity. A boolean flag makes any later inject call do nothing.
 */
package ru.cydatra.android.presentation.view.message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_MessageMasterDetailActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_MessageMasterDetailActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered from the constructor, so the listener exists before the activity's context is
        // first made available and injection is not missed.
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_MessageMasterDetailActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            MessageMasterDetailActivity_GeneratedInjector injector = ((MessageMasterDetailActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectMessageMasterDetailActivity(
                            (MessageMasterDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
