/*
 * Downloads every player of a team at once, parses each page into a player model, and replaces the
 * team's player list with the results. Each download runs on the IO dispatcher inside its own
 * async block, and coroutineScope waits for all of them. If any download or parse throws, the
 * other downloads are cancelled and the error is returned as a failure, so team.players is left
 * unchanged.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.usecase.UpdateAllTeamPlayersUseCase
import ru.cydatra.android.model.team.Team
import timber.log.Timber

class UpdateAllTeamPlayersUseCaseImpl @Inject constructor(
    private val playerDataProvider: PlayerDataProvider,
    private val playerModelParser: PlayerModelParser,
    private val dispatchers: AppDispatchers
) : UpdateAllTeamPlayersUseCase {

    override suspend operator fun invoke(team: Team): Result<Unit> {
        try {
            // Async downloading all players for the team
            val players = coroutineScope {
                team.players
                    .map { player ->
                        async {
                            val html = withContext(dispatchers.io) {
                                playerDataProvider.provide(player.id)
                            }
                            Timber.d("- Player #${player.id} downloaded!")
                            // Parsing runs on the caller's dispatcher, not the IO one.
                            playerModelParser.parse(html)
                        }
                    }
                    .awaitAll()
            }

            Timber.d("Resuls: $players")
            // awaitAll keeps the order of team.players, so each new entry takes the index of the
            // player it was downloaded for.
            team.players = players
        } catch (e: Exception) {
            return Result.failure(e)
        }

        return Result.success(Unit)
    }
}
