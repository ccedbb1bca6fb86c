/*
 * Performs one-time dependency injection for MyTrainingMatchesActivity, which is expected to
 * extend this abstract base. The constructor registers a listener that calls inject once a context
 * is available. inject reads the component from this object cast to
 * GeneratedComponentManagerHolder, casts it to MyTrainingMatchesActivity_GeneratedInjector and
 * hands this instance to it. The injected flag keeps repeat calls from injecting twice.
 */
package ru.cydatra.android.presentation.view.match;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_MyTrainingMatchesActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    /**
     * Set to true before the injection runs, so an injection that throws is never retried on a
     * later call.
     */
    private boolean injected = false;

    Hilt_MyTrainingMatchesActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_MyTrainingMatchesActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            MyTrainingMatchesActivity_GeneratedInjector injector = ((MyTrainingMatchesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectMyTrainingMatchesActivity(
                            (MyTrainingMatchesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
