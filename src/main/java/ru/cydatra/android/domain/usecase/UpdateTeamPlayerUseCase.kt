/*
 * Takes a Team and one player id; its Result of Unit reports only success or failure.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result
import kotlin.Unit

import ru.cydatra.android.model.team.Team

interface UpdateTeamPlayerUseCase {
    suspend operator fun invoke(team: Team, playerId: Int): Result<Unit>
}
