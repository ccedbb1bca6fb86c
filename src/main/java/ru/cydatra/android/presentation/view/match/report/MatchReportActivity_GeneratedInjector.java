/*
 * Members-injection method that the component implements for a MatchReportActivity instance.
 */
package ru.cydatra.android.presentation.view.match.report;

public interface MatchReportActivity_GeneratedInjector {
  void injectMatchReportActivity(MatchReportActivity matchReportActivity);
}
