/*
 * One-method contract that injects dependencies into a given TournamentInfoFragment.
 */
package ru.cydatra.android.presentation.view.tournaments;

public interface TournamentInfoFragment_GeneratedInjector {
  void injectTournamentInfoFragment(TournamentInfoFragment tournamentInfoFragment);
}
