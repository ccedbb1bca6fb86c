/*
 * Cast target for the component Hilt_NationalCupActivity.inject uses to inject a
 * NationalCupActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.national_cup;

public interface NationalCupActivity_GeneratedInjector {
  void injectNationalCupActivity(NationalCupActivity nationalCupActivity);
}
