/*
 * Members-injection contract that the component implements to fill a MatchReportMainFragment.
 */
package ru.cydatra.android.presentation.view.match.report;

public interface MatchReportMainFragment_GeneratedInjector {
  void injectMatchReportMainFragment(MatchReportMainFragment matchReportMainFragment);
}
