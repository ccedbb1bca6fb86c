/*
 * Looks up a table by tournament, season, tour and language; the Table inside the Result may be
 * null.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.tournament.tables.Table

interface LoadTableUseCase {
    suspend operator fun invoke(tournament: String, season: Int, tour: Int, language: String): Result<Table?>
}
