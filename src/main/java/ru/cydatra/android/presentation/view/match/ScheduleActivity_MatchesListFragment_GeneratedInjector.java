/*
 * Members-injection method for the MatchesListFragment class nested inside ScheduleActivity,
 * implemented by its component.
 */
package ru.cydatra.android.presentation.view.match;

public interface ScheduleActivity_MatchesListFragment_GeneratedInjector {
  void injectScheduleActivity_MatchesListFragment(ScheduleActivity.MatchesListFragment scheduleActivity_MatchesListFragment);
}
