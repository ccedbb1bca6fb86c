/*
 * Takes a GameType and a season and returns a Result wrapping a TournamentAllInfo; it must be
 * called from a coroutine.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.presentation.view.tournaments.TournamentAllInfo

interface LoadTournamentAllInfoUseCase {
    suspend operator fun invoke(gameType: GameType, season: Int): Result<TournamentAllInfo>
}
