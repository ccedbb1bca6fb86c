/*
 * Suspending contract that takes a team id and a language and returns a Result whose Table may be
 * null.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.tournament.tables.Table

interface LoadTableByTeamUseCase {
    suspend operator fun invoke(teamId: Int, language: String): Result<Table?>
}
