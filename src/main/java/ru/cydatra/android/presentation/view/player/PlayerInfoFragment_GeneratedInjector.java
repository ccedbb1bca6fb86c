/*
 * Members-injection contract that the component implements to fill a PlayerInfoFragment.
 */
package ru.cydatra.android.presentation.view.player;

public interface PlayerInfoFragment_GeneratedInjector {
  void injectPlayerInfoFragment(PlayerInfoFragment playerInfoFragment);
}
