/*
 * Members-injection contract that the component implements to fill a ScheduleActivity instance.
 */
package ru.cydatra.android.presentation.view.match;

public interface ScheduleActivity_GeneratedInjector {
  void injectScheduleActivity(ScheduleActivity scheduleActivity);
}
