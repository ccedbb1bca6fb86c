/*
 * Delays YouthPlayerSelectionActivity's dependency injection until the activity has a context: a
 * listener added in the constructor calls inject(), which casts this activity's component to
 * YouthPlayerSelectionActivity_GeneratedInjector and injects the activity through it.
 */
package ru.cydatra.android.presentation.view.structure.school;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_YouthPlayerSelectionActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  Hilt_YouthPlayerSelectionActivity() {
    super();
    // Fields are not yet injected while constructors run; they are filled only when the listener
    // fires.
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
      // Set before injecting, so a repeated call returns at once.
      injected = true;
      ((YouthPlayerSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectYouthPlayerSelectionActivity(UnsafeCasts.<YouthPlayerSelectionActivity>unsafeCast(this));
    }
  }
}
