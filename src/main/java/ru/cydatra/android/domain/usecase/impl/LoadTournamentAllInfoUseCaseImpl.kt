/*
 * Loads all tournament info for a game type and season on the IO dispatcher and returns it wrapped
 * in a Result. Any Exception thrown along the way becomes a failure instead of reaching the
 * caller.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.TournamentRepository
import ru.cydatra.android.domain.usecase.LoadTournamentAllInfoUseCase
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.GameTypeHelper
import ru.cydatra.android.presentation.view.tournaments.TournamentAllInfo

class LoadTournamentAllInfoUseCaseImpl @Inject constructor(
    private val tournamentRepository: TournamentRepository,
    private val dispatchers: AppDispatchers
) : LoadTournamentAllInfoUseCase {

    override suspend fun invoke(
        gameType: GameType,
        season: Int
    ): Result<TournamentAllInfo> = try {
        val tournamentInfo = withContext(dispatchers.io) {
            // The game type is mapped to a tid inside the IO block. An exception from this
            // mapping, as well as one from the repository call, therefore ends up as
            // Result.failure.
            val tid = GameTypeHelper.getTid(gameType)
            tournamentRepository.getTournamentAllInfo(tid, season)
        }

        Result.success(tournamentInfo)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
