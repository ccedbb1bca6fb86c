/*
 * Takes a Team; its Result of Unit reports only success or failure, with no value.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result
import kotlin.Unit

import ru.cydatra.android.model.team.Team

interface UpdateAllTeamPlayersUseCase {
    suspend operator fun invoke(team: Team): Result<Unit>
}
