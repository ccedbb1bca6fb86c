/*
 * Injects GroupTableActivity once its context exists: the constructor adds a context-available
 * listener whose only job is calling inject(), which resolves this activity's component through
 * GeneratedComponentManagerHolder and calls injectGroupTableActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.group;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_GroupTableActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  Hilt_GroupTableActivity() {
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
    // Needs this to be a GroupTableActivity and a GeneratedComponentManagerHolder whose component
    // implements GroupTableActivity_GeneratedInjector; the checked casts throw ClassCastException
    // otherwise.
    if (!injected) {
      injected = true;
      ((GroupTableActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectGroupTableActivity(UnsafeCasts.<GroupTableActivity>unsafeCast(this));
    }
  }
}
