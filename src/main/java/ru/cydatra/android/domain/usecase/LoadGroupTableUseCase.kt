/*
 * Two overloaded suspending contracts build a MatchGroupTable Result from a title, a GameType and
 * a season.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.group.MatchGroupTable

interface LoadGroupTableUseCase {
    /**
     * This overload takes an Int round as its fourth argument, so a call that passes an Int there
     * resolves here.
     */
    suspend operator fun invoke(
        title: String,
        gameType: GameType,
        season: Int,
        round: Int
    ): Result<MatchGroupTable>

    /**
     * This overload takes a String language instead, so invoke(title, type, season, lang) resolves
     * here.
     */
    suspend operator fun invoke(
        title: String,
        gameType: GameType,
        season: Int,
        language: String
    ): Result<MatchGroupTable>
}
