/*
 * Takes a MatchGroupTable and a language; a successful Result may carry null.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.group.MatchGroupTable

interface LoadPreviousGroupTableUseCase {
    suspend operator fun invoke(table: MatchGroupTable, language: String): Result<MatchGroupTable?>
}
