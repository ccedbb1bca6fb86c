/*
 * Gives FederationInfoActivity one-time field injection. A listener added in the constructor calls
 * inject when the context becomes available, and inject delegates to the generated component's
 * FederationInfoActivity injector.
 */
package ru.cydatra.android.presentation.view.federation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.CydatraActivity;

/**
 * Unlike its siblings this base extends CydatraActivity, not the generic BaseActivity, and takes
 * no type parameters.
 */
public abstract class Hilt_FederationInfoActivity extends CydatraActivity {
  /**
   * Ensures only the first inject call reaches the component.
   */
  private boolean injected = false;

  Hilt_FederationInfoActivity() {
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
    if (!injected) {
      // Set first, so a throwing injector or a reentrant call does not inject twice.
      injected = true;
      ((FederationInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFederationInfoActivity(UnsafeCasts.<FederationInfoActivity>unsafeCast(this));
    }
  }
}
