/*
 * Declares the one method that injects the members of a RosterFragment.
 */
package ru.cydatra.android;

public interface RosterFragment_GeneratedInjector {
  void injectRosterFragment(RosterFragment rosterFragment);
}
