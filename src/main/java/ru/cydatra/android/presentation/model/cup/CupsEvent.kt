/*
 * Sealed outcomes: an exception, or a nullable cup-game array tagged as the next or previous
 * table, so receivers must null-check.
 */
package ru.cydatra.android.presentation.model.cup

import ru.cydatra.android.model.cup.CupGames

sealed class CupsEvent {
    class Error(val error: Exception) : CupsEvent()
    class TableNext(val games: Array<CupGames>?) : CupsEvent()
    class TablePrev(val games: Array<CupGames>?) : CupsEvent()
}
