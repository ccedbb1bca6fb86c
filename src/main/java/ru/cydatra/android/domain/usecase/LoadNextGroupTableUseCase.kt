/*
 * Takes a MatchGroupTable and a server season; a successful Result may still carry null.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.group.MatchGroupTable

interface LoadNextGroupTableUseCase {
    suspend operator fun invoke(table: MatchGroupTable, serverSeason: Int): Result<MatchGroupTable?>
}
