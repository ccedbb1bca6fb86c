/*
 * Cast target for the component Hilt_SchoolActivity.inject uses to inject a SchoolActivity.
 */
package ru.cydatra.android.presentation.view.structure.school;

public interface SchoolActivity_GeneratedInjector {
  void injectSchoolActivity(SchoolActivity schoolActivity);
}
