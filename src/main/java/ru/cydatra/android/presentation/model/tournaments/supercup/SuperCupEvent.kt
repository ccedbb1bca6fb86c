/*
 * Supercup screen results: a match report, or an Error wrapping the raised exception.
 */
package ru.cydatra.android.presentation.model.tournaments.supercup

import ru.cydatra.android.model.match.report.MatchReport

sealed class SuperCupEvent {
    class MatchReportResult(val report: MatchReport) : SuperCupEvent()

    class Error(val error: Exception) : SuperCupEvent()
}
