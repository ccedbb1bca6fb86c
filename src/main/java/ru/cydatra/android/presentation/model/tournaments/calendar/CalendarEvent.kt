/*
 * Outcome of a calendar load: one game year, or the failing exception.
 */
package ru.cydatra.android.presentation.model.tournaments.calendar

import ru.cydatra.android.model.tournament.GameYear

sealed class CalendarEvent {
    class GameYearResult(val year: GameYear) : CalendarEvent()

    class Error(val error: Exception) : CalendarEvent()
}
