/*
 * Injects ScheduleActivity's dependencies a single time, when its context becomes available. The
 * constructor adds a context listener, the listener calls inject, and inject gets the component
 * through GeneratedComponentManagerHolder. It then treats that component as a
 * ScheduleActivity_GeneratedInjector and injects this instance. The injected flag turns every
 * later call into a no-op.
 */
package ru.cydatra.android.presentation.view.match;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_ScheduleActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_ScheduleActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_ScheduleActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the object holds a component implementing
            // ScheduleActivity_GeneratedInjector and is itself a ScheduleActivity.
            ScheduleActivity_GeneratedInjector injector = ((ScheduleActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectScheduleActivity((ScheduleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
