/*
 * Base class for ManagerActivity that injects its fields exactly once. Injection is triggered by a
 * context-available listener added at construction. inject obtains the generated component from
 * this object and calls its ManagerActivity injector.
 */
package ru.cydatra.android.presentation.view.manager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_ManagerActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  /**
   * Registering here ensures injection is wired up before the activity's context exists.
   */
  Hilt_ManagerActivity() {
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
      // Set before the component call, so later or reentrant calls skip injection even if this
      // attempt throws.
      injected = true;
      ((ManagerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectManagerActivity(UnsafeCasts.<ManagerActivity>unsafeCast(this));
    }
  }
}
