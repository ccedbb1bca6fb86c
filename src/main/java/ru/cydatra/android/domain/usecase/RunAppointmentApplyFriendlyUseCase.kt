/*
 * Takes two TeamTitle values plus the session's TeamTitle and returns a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.team.TeamTitle

interface RunAppointmentApplyFriendlyUseCase {
    suspend operator fun invoke(team1: TeamTitle, team2: TeamTitle, sessionTeam: TeamTitle): Result<String>
}
