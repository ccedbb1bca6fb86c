/*
 * Suspending contract that returns a QualifyResult for a GameType, a season, a language and a list
 * of sections.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.GameType

interface LoadMatchQualifyUseCase {
    /**
     * Bundles a season, a list of sections and an optional two-dimensional Match array; qualify
     * may be null.
     */
    class QualifyResult(
        val season: Int,
        val sections: ArrayList<String>,
        val qualify: Array<Array<Match>>?
    )

    suspend operator fun invoke(
        gameType: GameType,
        season: Int,
        language: String,
        sections: ArrayList<String>
    ): Result<QualifyResult>
}
