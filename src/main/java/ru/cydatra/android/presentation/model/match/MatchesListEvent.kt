/*
 * Sealed outcomes: a list of scheduled matches, a single match report, a composition, or an
 * exception; each success case wraps exactly one payload.
 */
package ru.cydatra.android.presentation.model.match

import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.match.report.MatchReport

sealed class MatchesListEvent {
    class GamesResult(val games: List<MatchSchedule>) : MatchesListEvent()
    class MatchReportResult(val report: MatchReport) : MatchesListEvent()
    class CompositionResult(val composition: Composition) : MatchesListEvent()
    class Error(val error: Exception) : MatchesListEvent()
}
