/*
 * Declares the one method that injects the members of a MainActivity; Hilt_MainActivity.inject()
 * calls it.
 */
package ru.cydatra.android;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
