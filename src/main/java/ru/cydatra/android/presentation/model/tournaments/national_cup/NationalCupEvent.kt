/*
 * Results for the national cup screen: a match report, the next or previous table (nullable), or a
 * wrapped exception.
 */
package ru.cydatra.android.presentation.model.tournaments.national_cup

import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.tables.Table

sealed class NationalCupEvent {
    class MatchReportResult(val report: MatchReport) : NationalCupEvent()
    class NextTableResult(val table: Table?) : NationalCupEvent()
    class PrevTableResult(val table: Table?) : NationalCupEvent()

    class Error(val error: Exception) : NationalCupEvent()
}
