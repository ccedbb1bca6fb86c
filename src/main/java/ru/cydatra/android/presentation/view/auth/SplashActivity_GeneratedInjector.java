package ru.cydatra.android.presentation.view.auth;

/**
 * Entry point through which the activity component fills this activity's injected fields.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
