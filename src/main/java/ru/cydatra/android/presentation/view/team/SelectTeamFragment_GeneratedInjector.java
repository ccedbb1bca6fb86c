/*
 * One-method contract that injects dependencies into a given SelectTeamFragment.
 */
package ru.cydatra.android.presentation.view.team;

public interface SelectTeamFragment_GeneratedInjector {
  void injectSelectTeamFragment(SelectTeamFragment selectTeamFragment);
}
