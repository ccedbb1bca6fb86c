/*
 * Injects TablesActivity's dependencies through Hilt once the activity has a context. The
 * constructor's listener calls inject(), which casts this activity to a
 * GeneratedComponentManagerHolder, gets its component and passes the activity to
 * TablesActivity_GeneratedInjector.
 */
package ru.cydatra.android.presentation.view.tournaments.tables;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_TablesActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  Hilt_TablesActivity() {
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
      // Set before injecting, so a repeat call, even one made while injection is still running,
      // returns at once.
      injected = true;
      ((TablesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTablesActivity(UnsafeCasts.<TablesActivity>unsafeCast(this));
    }
  }
}
