/*
 * Declares the one call that injects dependencies into a PlayerMarketFragment.
 */
package ru.cydatra.android.presentation.view.player.transfers;

public interface PlayerMarketFragment_GeneratedInjector {
  void injectPlayerMarketFragment(PlayerMarketFragment playerMarketFragment);
}
