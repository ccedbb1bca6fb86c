/*
 * Fetches and parses every player whose id appears in a semicolon-separated list. Each id gets its
 * own coroutine that loads raw data on the IO dispatcher and passes it to the player parser, and
 * awaitAll returns players in list order.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.modelparser.PlayerTransferListModelParser
import ru.cydatra.android.model.player.Player

class PlayerTransferListModelParserImpl @Inject constructor(
    private val playerDataProvider: PlayerDataProvider,
    private val playerModelParser: PlayerModelParser,
    private val dispatchers: AppDispatchers
) : PlayerTransferListModelParser {

    override suspend fun parse(content: String): List<Player> {
        val ids = content.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        // coroutineScope waits for every child; a failed fetch or parse cancels the rest and
        // rethrows.
        val players: List<Player> = coroutineScope {
            ids.map { id ->
                val pid = id.toInt()
                async {
                    val playerResponse = withContext(dispatchers.io) {
                        playerDataProvider.provide(pid)
                    }
                    playerModelParser.parse(playerResponse)
                }
            }.awaitAll()
        }
        return players
    }
}
