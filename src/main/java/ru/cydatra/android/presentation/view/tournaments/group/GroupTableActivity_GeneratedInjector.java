/*
 * Cast target for the component Hilt_GroupTableActivity.inject uses to inject a
 * GroupTableActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.group;

public interface GroupTableActivity_GeneratedInjector {
  void injectGroupTableActivity(GroupTableActivity groupTableActivity);
}
