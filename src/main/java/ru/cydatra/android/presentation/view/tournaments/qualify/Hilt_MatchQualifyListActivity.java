/*
 * Injects MatchQualifyListActivity's dependencies through Hilt once the activity has a context.
 * The constructor registers a context-available listener, and the listener calls inject().
 * inject() casts this activity to a component holder, fetches its component and hands the activity
 * to the MatchQualifyListActivity_GeneratedInjector contract.
 */
package ru.cydatra.android.presentation.view.tournaments.qualify;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import ru.cydatra.android.core.presentation.view.BaseActivity;
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel;

public abstract class Hilt_MatchQualifyListActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity<VM, B> {
  private boolean injected = false;

  Hilt_MatchQualifyListActivity() {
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
    // Repeat calls find the flag set and do nothing, so members are injected at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((MatchQualifyListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMatchQualifyListActivity(UnsafeCasts.<MatchQualifyListActivity>unsafeCast(this));
    }
  }
}
