/*
 * Takes a Table, a server season and a language; a successful Result may still carry null.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.tables.Table

interface LoadNextTableUseCase {
    suspend operator fun invoke(table: Table, serverSeason: Int, language: String): Result<Table?>
}
