/*
 * Cast target for the component Hilt_YouthPlayerSelectionActivity.inject uses to inject that
 * activity.
 */
package ru.cydatra.android.presentation.view.structure.school;

public interface YouthPlayerSelectionActivity_GeneratedInjector {
  void injectYouthPlayerSelectionActivity(YouthPlayerSelectionActivity youthPlayerSelectionActivity);
}
