/*
 * Single members-injection method that the component implements to fill a
 * MyTrainingMatchesActivity.
 */
package ru.cydatra.android.presentation.view.match;

public interface MyTrainingMatchesActivity_GeneratedInjector {
  void injectMyTrainingMatchesActivity(MyTrainingMatchesActivity myTrainingMatchesActivity);
}
