package ru.cydatra.android.presentation.view.auth;

/**
 * Entry point through which the activity component fills this activity's injected fields.
 */
public interface SignupActivity_GeneratedInjector {
  void injectSignupActivity(SignupActivity signupActivity);
}
