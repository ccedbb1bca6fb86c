/*
 * Gives MatchReportActivity its dependencies once, when its context first becomes available. The
 * constructor hooks a listener into context availability, and that listener triggers inject.
 * inject fetches the component from this object as a GeneratedComponentManagerHolder and casts it
 * to MatchReportActivity_GeneratedInjector. It then passes in this instance, cast to
 * MatchReportActivity.
 */
package ru.cydatra.android.presentation.view.match.report;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_MatchReportActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
    private boolean injected = false;

    Hilt_MatchReportActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_MatchReportActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        // Prevents double injection if inject runs again after the listener has fired. The flag
        // flips before the work starts, so a failed attempt counts as done.
        if (!injected) {
            injected = true;
            MatchReportActivity_GeneratedInjector injector = ((MatchReportActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectMatchReportActivity(
                            (MatchReportActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
