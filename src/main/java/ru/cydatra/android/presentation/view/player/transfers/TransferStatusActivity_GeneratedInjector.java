/*
 * Declares the one call that injects dependencies into a TransferStatusActivity.
 */
package ru.cydatra.android.presentation.view.player.transfers;

public interface TransferStatusActivity_GeneratedInjector {
  void injectTransferStatusActivity(TransferStatusActivity transferStatusActivity);
}
