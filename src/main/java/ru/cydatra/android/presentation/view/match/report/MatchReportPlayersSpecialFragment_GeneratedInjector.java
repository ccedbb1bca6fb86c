/*
 * Single members-injection method that the component implements to fill a
 * MatchReportPlayersSpecialFragment instance.
 */
package ru.cydatra.android.presentation.view.match.report;

public interface MatchReportPlayersSpecialFragment_GeneratedInjector {
  void injectMatchReportPlayersSpecialFragment(MatchReportPlayersSpecialFragment matchReportPlayersSpecialFragment);
}
