/*
 * Refreshes one player inside an in-memory Team by fetching that player's data by id on the IO
 * dispatcher and parsing it with PlayerModelParser on the caller's dispatcher. The parsed player
 * is then swapped into team.players, and the Team is changed in place so every holder of it sees
 * the new entry.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.usecase.UpdateTeamPlayerUseCase
import ru.cydatra.android.model.team.Team

class UpdateTeamPlayerUseCaseImpl @Inject constructor(
    private val playerDataProvider: PlayerDataProvider,
    private val playerModelParser: PlayerModelParser,
    private val dispatchers: AppDispatchers
) : UpdateTeamPlayerUseCase {

    override suspend fun invoke(team: Team, playerId: Int): Result<Unit> {
        return try {
            val playerResponse = withContext(dispatchers.io) {
                playerDataProvider.provide(playerId)
            }
            val player = playerModelParser.parse(playerResponse)
            // Replace the stale entry with the freshly loaded player
            team.players = team.players.map { teamPlayer ->
                if (teamPlayer.id == playerId) player else teamPlayer
            }
            // If no player has this id, the list is rebuilt unchanged and the call still succeeds;
            // a fetch or parse exception is thrown before reassignment, leaving team.players
            // untouched.
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
