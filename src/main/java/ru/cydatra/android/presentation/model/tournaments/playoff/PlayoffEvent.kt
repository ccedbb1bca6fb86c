/*
 * Playoff screen results: either a loaded match report or the exception that occurred.
 */
package ru.cydatra.android.presentation.model.tournaments.playoff

import ru.cydatra.android.model.match.report.MatchReport

sealed class PlayoffEvent {
    class MatchReportResult(val report: MatchReport) : PlayoffEvent()

    class Error(val error: Exception) : PlayoffEvent()
}
