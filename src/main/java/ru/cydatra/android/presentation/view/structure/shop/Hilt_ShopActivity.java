/*
 * Injects ShopActivity when its context becomes available, by registering a listener in the
 * constructor that calls inject(); inject() fetches the component from this activity as a
 * GeneratedComponentManagerHolder and calls injectShopActivity on it.
 */
package ru.cydatra.android.presentation.view.structure.shop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_ShopActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  /**
   * Once-only guard shared by the listener and any other inject() caller.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_ShopActivity() {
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
      injected = true;
      ((ShopActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectShopActivity(UnsafeCasts.<ShopActivity>unsafeCast(this));
    }
  }
}
