/*
 * Sealed event type with a single case: an error wrapping an exception.
 */
package ru.cydatra.android.presentation.model.player.transfers

sealed class TransferListEvent {

    class Error(val error: Exception) : TransferListEvent()
}
