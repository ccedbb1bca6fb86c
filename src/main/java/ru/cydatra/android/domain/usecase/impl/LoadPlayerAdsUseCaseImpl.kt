/*
 * Fetches a raw ads string for a start position on the IO dispatcher, parses it into PlayerAd
 * objects and returns them in random order inside a Result. Any exception from the repository or
 * from parsing, such as a non-numeric id or cost or a record with fewer than four fields, becomes
 * Result.failure instead of being thrown to the caller.
 */
package ru.cydatra.android.domain.usecase.impl

import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerAdRepository
import ru.cydatra.android.domain.usecase.LoadPlayerAdsUseCase
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.player.PlayerAd

class LoadPlayerAdsUseCaseImpl
    @Inject
    constructor(
        private val repo: PlayerAdRepository,
        private val dispatchers: AppDispatchers,
    ) : LoadPlayerAdsUseCase {
        override suspend fun invoke(start: Int): Result<List<PlayerAd>> {
            return try {
                val raw = withContext(dispatchers.io) { repo.getAds(start) }
                val result = mutableListOf<PlayerAd>()
                // An empty response or the literal "0" produces a successful empty list, with no
                // parsing attempted.
                if (!ModelUtils.isEmpty(raw) && raw != "0") {
                    // Ads are separated by "<br>"; fields of an ad by a backslash: id\name\cost\message
                    for (el in raw.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }) {
                        if (!ModelUtils.isEmpty(el)) {
                            // The regex matches one backslash, so "7\Ann\50\Hi" gives id 7, name
                            // Ann, cost 50 and message Hi; fields after the fourth are ignored.
                            val elData = el.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }
                            val playerId = elData[0].toInt()
                            val playerName = elData[1]
                            val cost = elData[2].toInt()
                            // Quote entities are removed outright, not turned into quote
                            // characters.
                            val message = elData[3].replace("&quot;", "")
                            val playerAd =
                                PlayerAd().apply {
                                    this.playerId = playerId
                                    this.playerName = playerName
                                    this.message = message
                                    this.cost = cost
                                }
                            result.add(playerAd)
                        }
                    }
                    // The list is shuffled in place, so each successful call can return the ads in
                    // a different order.
                    Collections.shuffle(result)
                }
                Result.success(result)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
