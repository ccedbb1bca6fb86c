/*
 * Application base that ties CydatraApplication into its dependency graph. The
 * ApplicationComponentManager is created with the instance, but its supplier runs only when
 * generatedComponent() first needs the component, which the injection in onCreate does unless
 * something asked earlier.
 */
package ru.cydatra.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Holds the root component of the app: the first generatedComponent() call builds
 * DaggerCydatraApplication_HiltComponents_SingletonC over this application's context, and
 * onCreate injects the application's own fields before the subclass body runs.
 */
public abstract class Hilt_CydatraApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier captures the outer instance, so the component's application context is this very
   * application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCydatraApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CydatraApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so workerFactory is set before the subclass uses it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag limits injection to one run even if a subclass calls this method again.
    if (!injected) {
      injected = true;
      // The cast holds because CydatraApplication is the only subclass.
      ((CydatraApplication_GeneratedInjector) generatedComponent()).injectCydatraApplication(UnsafeCasts.<CydatraApplication>unsafeCast(this));
    }
  }
}
