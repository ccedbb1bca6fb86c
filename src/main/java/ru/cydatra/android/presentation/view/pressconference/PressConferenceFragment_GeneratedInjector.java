/*
 * Declares the one call that injects dependencies into a PressConferenceFragment.
 */
package ru.cydatra.android.presentation.view.pressconference;

public interface PressConferenceFragment_GeneratedInjector {
  void injectPressConferenceFragment(PressConferenceFragment pressConferenceFragment);
}
