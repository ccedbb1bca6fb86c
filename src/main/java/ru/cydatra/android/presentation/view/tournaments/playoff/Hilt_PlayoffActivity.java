/*
 * Injects PlayoffActivity when its context becomes available: a listener registered in the
 * constructor calls inject(), and inject() obtains the component via
 * GeneratedComponentManagerHolder and hands it this activity cast to PlayoffActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.playoff;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_PlayoffActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  /**
   * Keeps injection to one pass per instance.
   */
  private boolean injected = false;

  Hilt_PlayoffActivity() {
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
      // Set first, so any repeated or nested inject() call returns without injecting again.
      injected = true;
      ((PlayoffActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectPlayoffActivity(UnsafeCasts.<PlayoffActivity>unsafeCast(this));
    }
  }
}
