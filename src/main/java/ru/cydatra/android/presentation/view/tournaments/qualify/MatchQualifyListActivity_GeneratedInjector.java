/*
 * Component contract that Hilt_MatchQualifyListActivity.inject casts to and calls to inject the
 * activity.
 */
package ru.cydatra.android.presentation.view.tournaments.qualify;

public interface MatchQualifyListActivity_GeneratedInjector {
  void injectMatchQualifyListActivity(MatchQualifyListActivity matchQualifyListActivity);
}
