/*
 * Sealed award outcome: a String result, or an Error with its Exception.
 */
package ru.cydatra.android.presentation.model.player

sealed class PlayerAwardEvent {
    class AwardResult(val result: String) : PlayerAwardEvent()
    class Error(val error: Exception) : PlayerAwardEvent()
}
