/*
 * Declares the single method through which a CydatraApplication receives its injected members.
 */
package ru.cydatra.android;

public interface CydatraApplication_GeneratedInjector {
  void injectCydatraApplication(CydatraApplication cydatraApplication);
}
