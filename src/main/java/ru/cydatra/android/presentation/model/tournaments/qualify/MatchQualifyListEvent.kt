/*
 * Results for the qualification match list: a match report on success, otherwise the caught
 * exception.
 */
package ru.cydatra.android.presentation.model.tournaments.qualify

import ru.cydatra.android.model.match.report.MatchReport

sealed class MatchQualifyListEvent {
    class MatchReportResult(val report: MatchReport) : MatchQualifyListEvent()

    class Error(val error: Exception) : MatchQualifyListEvent()
}
