/*
 * Base class for MainActivity that injects its members once the activity has a context. The
 * constructor registers a listener whose callback calls inject(). inject() reads the component
 * from this as a GeneratedComponentManagerHolder, casts it to MainActivity_GeneratedInjector and
 * injects this as a MainActivity.
 */
package ru.cydatra.android;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends CydatraActivity {
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // injected is set before the injection runs, so every later call, from the listener or a
    // direct call, returns without injecting again.
    if (!injected) {
      injected = true;
      MainActivity_GeneratedInjector injector = ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent());
      injector.injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
