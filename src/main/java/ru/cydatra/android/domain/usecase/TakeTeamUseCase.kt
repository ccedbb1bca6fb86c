/*
 * Takes a team id and returns a Result of TakeTeamResult.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.domain.model.TakeTeamResult

interface TakeTeamUseCase {
    suspend operator fun invoke(teamId: Int): Result<TakeTeamResult>
}
