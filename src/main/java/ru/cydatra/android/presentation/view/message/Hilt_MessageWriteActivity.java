/*
 * Injects MessageWriteActivity once, triggered by the context-available listener that the
 * constructor registers. inject overrides the parent's protected hook, takes the component from
 * this object as a GeneratedComponentManagerHolder and casts it to
 * MessageWriteActivity_GeneratedInjector. It then passes this instance in, cast to
 * MessageWriteActivity. The injected flag stops repeat injection.
 */
package ru.cydatra.android.presentation.view.message;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.CydatraActivity;

/**
 * Unlike the other bases, this one extends CydatraActivity, but it injects through Hilt in the
 * same way.
 */
public abstract class Hilt_MessageWriteActivity extends CydatraActivity {
    private boolean injected = false;

    Hilt_MessageWriteActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        Hilt_MessageWriteActivity.this.inject();
                    }
                }
        );
    }

    @Override
    protected void inject() {
        // Only the first call does any work, and the flag is set before the casts, which throw
        // ClassCastException if the runtime types do not match.
        if (!injected) {
            injected = true;
            MessageWriteActivity_GeneratedInjector injector = ((MessageWriteActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            injector.injectMessageWriteActivity(
                            (MessageWriteActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
