/*
 * Sealed result of a transfer offer: a string result or a wrapped exception.
 */
package ru.cydatra.android.presentation.model.player.transfers

sealed class TransferStatusEvent {

    class OfferResult(val result: String) : TransferStatusEvent()
    class Error(val error: Exception) : TransferStatusEvent()
}
