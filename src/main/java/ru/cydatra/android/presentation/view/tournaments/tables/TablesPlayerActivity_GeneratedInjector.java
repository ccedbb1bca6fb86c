/*
 * Component contract that Hilt_TablesPlayerActivity.inject uses to inject a TablesPlayerActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.tables;

public interface TablesPlayerActivity_GeneratedInjector {
  void injectTablesPlayerActivity(TablesPlayerActivity tablesPlayerActivity);
}
