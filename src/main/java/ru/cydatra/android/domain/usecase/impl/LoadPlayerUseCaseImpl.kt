/*
 * Loads a single player by id: the data provider is called on the IO dispatcher, its response is
 * parsed into a Player, and any exception from either step becomes a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.usecase.LoadPlayerUseCase
import ru.cydatra.android.model.player.Player

class LoadPlayerUseCaseImpl @Inject constructor(
    private val playerDataProvider: PlayerDataProvider,
    private val playerModelParser: PlayerModelParser,
    private val dispatchers: AppDispatchers
) : LoadPlayerUseCase {

    override suspend operator fun invoke(id: Int): Result<Player> =
        try {
            val response = withContext(dispatchers.io) {
                playerDataProvider.provide(id)
            }
            // Parsing happens after withContext returns, so it runs on the caller's dispatcher
            // rather than on IO.
            val player = playerModelParser.parse(response)
            Result.success(player)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
