/*
 * Two suspending invoke overloads return a Result of Team: one takes language and id, the other
 * also takes a Cache<Team> and lets id default to null.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.Cache
import ru.cydatra.android.model.team.Team

interface LoadTeamUseCase {
    suspend operator fun invoke(language: String, id: Int): Result<Team>
    suspend operator fun invoke(cache: Cache<Team>, language: String, id: Int? = null): Result<Team>
}
