/*
 * Sealed events carrying an IntArray result, a String Fire2Result, or an Error with its Exception.
 */
package ru.cydatra.android.presentation.model.player

sealed class PlayerContractsEvent {
    class ContractResult(val result: IntArray) : PlayerContractsEvent()
    class Fire2Result(val result: String) : PlayerContractsEvent()
    class Error(val error: Exception) : PlayerContractsEvent()
}
