/*
 * Sealed contract outcomes: three String results, distinguished only by type, plus an Error
 * wrapping the Exception.
 */
package ru.cydatra.android.presentation.model.player

sealed class PlayerContractEvent {
    class SignResult(val result: String) : PlayerContractEvent()
    class FireResult(val result: String) : PlayerContractEvent()
    class Fire2Result(val result: String) : PlayerContractEvent()
    class Error(val error: Exception) : PlayerContractEvent()
}
