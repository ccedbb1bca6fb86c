/*
 * Sealed outcomes: a schedule list, a match report, or an exception; like MatchesListEvent but
 * without a composition case.
 */
package ru.cydatra.android.presentation.model.match

import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.match.report.MatchReport

sealed class MyTrainingMatchesEvent {
        class GamesResult(val games: List<MatchSchedule>) : MyTrainingMatchesEvent()
        class MatchReportResult(val report: MatchReport) : MyTrainingMatchesEvent()
        class Error(val error: Exception) : MyTrainingMatchesEvent()
    }
