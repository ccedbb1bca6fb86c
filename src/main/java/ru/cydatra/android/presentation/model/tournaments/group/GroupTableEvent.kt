/*
 * Results delivered to the group table screen: group lists, a match report, neighbouring tables,
 * or an error.
 */
package ru.cydatra.android.presentation.model.tournaments.group

import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.tournament.group.MatchGroup
import ru.cydatra.android.model.tournament.group.MatchGroupTable

sealed class GroupTableEvent {
    class MatchGroupsResult(val groups: List<MatchGroup>?) : GroupTableEvent()
    class MatchReportResult(val report: MatchReport) : GroupTableEvent()
    /**
     * The table is nullable in both the next and previous cases, so receivers must handle null.
     */
    class NextGroupTableResult(val table: MatchGroupTable?) : GroupTableEvent()
    class PrevGroupTableResult(val table: MatchGroupTable?) : GroupTableEvent()

    class Error(val error: Exception) : GroupTableEvent()
}
