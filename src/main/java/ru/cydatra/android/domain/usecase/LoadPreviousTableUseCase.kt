/*
 * Takes a Table and a language; a successful Result may carry null instead of a Table.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.tables.Table

interface LoadPreviousTableUseCase {
    suspend operator fun invoke(table: Table, language: String): Result<Table?>
}
