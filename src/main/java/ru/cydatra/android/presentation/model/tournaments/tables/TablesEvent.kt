/*
 * Tables screen results: a match report, the next or previous table with a nullable Table in each
 * direction case, or an error.
 */
package ru.cydatra.android.presentation.model.tournaments.tables

import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.tables.Table

sealed class TablesEvent {
    class MatchReportResult(val report: MatchReport) : TablesEvent()
    class NextTableResult(val table: Table?) : TablesEvent()
    class PrevTableResult(val table: Table?) : TablesEvent()

    class Error(val error: Exception) : TablesEvent()
}
