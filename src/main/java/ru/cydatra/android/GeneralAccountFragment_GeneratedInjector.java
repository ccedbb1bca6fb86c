/*
 * Declares the one method that injects the members of a GeneralAccountFragment.
 */
package ru.cydatra.android;

public interface GeneralAccountFragment_GeneratedInjector {
  void injectGeneralAccountFragment(GeneralAccountFragment generalAccountFragment);
}
