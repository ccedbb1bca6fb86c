/*
 * Declares the single method through which a CupsActivity receives its injected fields.
 */
package ru.cydatra.android.presentation.view.cup;

public interface CupsActivity_GeneratedInjector {
  void injectCupsActivity(CupsActivity cupsActivity);
}
