/*
 * Cast target for the component Hilt_TeamActivity.inject uses to inject a TeamActivity.
 */
package ru.cydatra.android.presentation.view.team;

public interface TeamActivity_GeneratedInjector {
  void injectTeamActivity(TeamActivity teamActivity);
}
