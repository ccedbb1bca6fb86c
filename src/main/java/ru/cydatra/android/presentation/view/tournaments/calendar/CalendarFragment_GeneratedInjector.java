/*
 * One-method contract that injects dependencies into a given CalendarFragment.
 */
package ru.cydatra.android.presentation.view.tournaments.calendar;

public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment calendarFragment);
}
