/*
 * One-method contract that injects dependencies into a given TournamentFragment.
 */
package ru.cydatra.android.presentation.view.tournaments;

public interface TournamentFragment_GeneratedInjector {
  void injectTournamentFragment(TournamentFragment tournamentFragment);
}
