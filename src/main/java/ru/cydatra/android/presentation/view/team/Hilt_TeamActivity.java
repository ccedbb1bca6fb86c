/*
 * Injects TeamActivity's dependencies from its component once the context is available, using a
 * listener registered in the constructor; inject() guards with a flag so repeated context events
 * or direct calls inject only once.
 */
package ru.cydatra.android.presentation.view.team;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_TeamActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  Hilt_TeamActivity() {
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
    if (!injected) {
      // Flipped before the injector call, so a nested inject() made during injection does nothing.
      injected = true;
      ((TeamActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectTeamActivity(UnsafeCasts.<TeamActivity>unsafeCast(this));
    }
  }
}
