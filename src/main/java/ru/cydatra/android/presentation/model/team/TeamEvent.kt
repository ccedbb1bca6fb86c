/*
 * Sealed set of team-related outcomes, one subclass per kind of loaded data, so an exhaustive when
 * must cover each kind and both error types.
 */
package ru.cydatra.android.presentation.model.team

import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.tournament.tables.Table

sealed class TeamEvent {
    class TeamResult(val team: Team) : TeamEvent()
    class PlayerTrainingResult(val playerTraining: PlayerTraining) : TeamEvent()
    class CupInfoResult(val cupInfo: CupInfo) : TeamEvent()
    /**
     * The table is nullable, so this result can arrive without one.
     */
    class TableResult(val table: Table?) : TeamEvent()
    class StructureListResult(val structures: List<Structure>) : TeamEvent()
    class SponsorHistoryResult(val sponsorHistory: Map<Int, Sponsor>) : TeamEvent()
    class StaffResult(val staff: List<Staff>) : TeamEvent()
    object UpdatePlayersResult : TeamEvent()

    class Error(val error: Exception) : TeamEvent()
    /**
     * This is kept apart from Error so a when can handle the two failures differently, even though
     * both wrap an Exception.
     */
    class TeamError(val error: Exception) : TeamEvent()
}
