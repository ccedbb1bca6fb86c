package ru.cydatra.android;

/**
 * Injection entry point for CydatraActivity.
 */
public interface CydatraActivity_GeneratedInjector {
  void injectCydatraActivity(CydatraActivity cydatraActivity);
}
