/*
 * Sealed outcomes of team selection.
 */
package ru.cydatra.android.presentation.model.team

import ru.cydatra.android.model.team.Team

sealed class SelectTeamEvent {
    class FreeTeamsResult(val teams: List<Team>) : SelectTeamEvent()
    /**
     * The type is fully qualified because the bare name TakeTeamResult here would resolve to this
     * nested class itself.
     */
    class TakeTeamResult(val result: ru.cydatra.android.domain.model.TakeTeamResult) : SelectTeamEvent()

    class Error(val error: Exception) : SelectTeamEvent()
}
