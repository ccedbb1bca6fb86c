/*
 * Sealed events carrying a Player, a Team, or an Error with its Exception; a when over them needs
 * no else branch.
 */
package ru.cydatra.android.presentation.model.match.report

import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.team.Team

sealed class MatchReportPlayersSpecialEvent {
    class PlayerResult(val player: Player) : MatchReportPlayersSpecialEvent()
    class TeamResult(val team: Team) : MatchReportPlayersSpecialEvent()
    class Error(val error: Exception) : MatchReportPlayersSpecialEvent()
}
