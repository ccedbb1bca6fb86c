/*
 * Component contract that Hilt_TablesActivity.inject casts to in order to inject a TablesActivity.
 */
package ru.cydatra.android.presentation.view.tournaments.tables;

public interface TablesActivity_GeneratedInjector {
  void injectTablesActivity(TablesActivity tablesActivity);
}
