/*
 * Injects TransferStatusActivity's dependencies once its context exists. The constructor registers
 * a listener, and androidx runs that listener when the activity's context becomes available. The
 * listener calls inject, which casts this to a component holder, gets a
 * TransferStatusActivity_GeneratedInjector from it and passes it this instance.
 */
package ru.cydatra.android.presentation.view.player.transfers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_TransferStatusActivity<VM extends BaseViewModel, B extends ViewBinding>
    extends BaseActivity<VM, B> {
  /**
   * Flipped to true on the first inject call, so the injector runs once no matter how often inject
   * is called.
   */
  private boolean injected = false;

  Hilt_TransferStatusActivity() {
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
      // The object must really be a TransferStatusActivity backed by a component that implements
      // this injector, or these casts throw ClassCastException.
      TransferStatusActivity_GeneratedInjector injector = ((TransferStatusActivity_GeneratedInjector) (UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)).generatedComponent());
      TransferStatusActivity transferStatusActivity = UnsafeCasts.<TransferStatusActivity>unsafeCast(this);
      injector.injectTransferStatusActivity(transferStatusActivity);
    }
  }
}
