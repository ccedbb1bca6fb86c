/*
 * Injects SchoolActivity's dependencies once its context becomes available: the constructor
 * registers a listener, the listener calls inject(), and inject() passes this activity to the
 * component obtained through GeneratedComponentManagerHolder.
 */
package ru.cydatra.android.presentation.view.structure.school;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_SchoolActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  /**
   * Ensures the component injects this instance at most once.
   */
  private boolean injected = false;

  Hilt_SchoolActivity() {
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
    // Needs this to be a GeneratedComponentManagerHolder and a SchoolActivity; the checked casts
    // throw ClassCastException otherwise.
    if (!injected) {
      injected = true;
      ((SchoolActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) (UnsafeCasts.<Object>unsafeCast(this))).generatedComponent()).injectSchoolActivity(UnsafeCasts.<SchoolActivity>unsafeCast(this));
    }
  }
}
