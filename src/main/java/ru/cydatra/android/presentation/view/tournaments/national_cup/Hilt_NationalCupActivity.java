/*
 * Injects NationalCupActivity through its component on the first context-available event: the
 * constructor registers the listener, and inject() casts the component to
 * NationalCupActivity_GeneratedInjector and passes in this activity.
 */
package ru.cydatra.android.presentation.view.tournaments.national_cup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_NationalCupActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  /**
   * False until the first inject(); later calls see true and skip injection.
   */
  private boolean injected = false;

  Hilt_NationalCupActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is added while constructing, so injection happens later, when AndroidX reports
    // the context available.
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
      injected = true;
      ((NationalCupActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectNationalCupActivity(UnsafeCasts.<NationalCupActivity>unsafeCast(this));
    }
  }
}
