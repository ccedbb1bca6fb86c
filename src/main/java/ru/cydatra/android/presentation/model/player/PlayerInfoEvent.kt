/*
 * Sealed events: a TransferInfo result that may be null, so handlers must accept null, or an Error
 * with its Exception.
 */
package ru.cydatra.android.presentation.model.player

import ru.cydatra.android.model.player.transfers.TransferInfo

sealed class PlayerInfoEvent {
    class TransferInfoResult(val transferInfo: TransferInfo?) : PlayerInfoEvent()
    class Error(val error: Exception) : PlayerInfoEvent()
}
