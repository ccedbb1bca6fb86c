/*
 * Declares the one call that injects dependencies into a TransferListFragment.
 */
package ru.cydatra.android.presentation.view.player.transfers;

public interface TransferListFragment_GeneratedInjector {
  void injectTransferListFragment(TransferListFragment transferListFragment);
}
