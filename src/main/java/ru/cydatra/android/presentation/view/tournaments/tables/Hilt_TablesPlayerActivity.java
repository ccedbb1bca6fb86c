/*
 * Hilt injection base for TablesPlayerActivity. inject() casts this activity to its component
 * holder, takes the component as a TablesPlayerActivity_GeneratedInjector and injects the
 * activity, at most once per instance because of the injected flag.
 */
package ru.cydatra.android.presentation.view.tournaments.tables;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_TablesPlayerActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  Hilt_TablesPlayerActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Called from the constructor so the listener is registered before the context arrives, which
   * makes injection run while the activity is being created.
   */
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
      injected = true;
      ((TablesPlayerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTablesPlayerActivity(UnsafeCasts.<TablesPlayerActivity>unsafeCast(this));
    }
  }
}
