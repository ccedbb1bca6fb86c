/*
 * Cast target for the component Hilt_PlayoffActivity.inject uses to inject a PlayoffActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.playoff;

public interface PlayoffActivity_GeneratedInjector {
  void injectPlayoffActivity(PlayoffActivity playoffActivity);
}
