/*
 * Single members-injection method that the component implements for a PlayerContractActivity.
 */
package ru.cydatra.android.presentation.view.player;

public interface PlayerContractActivity_GeneratedInjector {
  void injectPlayerContractActivity(PlayerContractActivity playerContractActivity);
}
