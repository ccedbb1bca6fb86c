/*
 * Declares the one call that injects dependencies into a PressConferenceActivity.
 */
package ru.cydatra.android.presentation.view.pressconference;

public interface PressConferenceActivity_GeneratedInjector {
  void injectPressConferenceActivity(PressConferenceActivity pressConferenceActivity);
}
