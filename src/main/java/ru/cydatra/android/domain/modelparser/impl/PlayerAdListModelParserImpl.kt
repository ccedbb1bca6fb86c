/*
 * Parses a plain-text list of player ads into PlayerAd objects in random order. Records are split
 * on "<br>" and fields on a single backslash.
 */
package ru.cydatra.android.domain.modelparser.impl

import java.util.Collections
import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.PlayerAdListModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.player.PlayerAd

class PlayerAdListModelParserImpl @Inject constructor() : PlayerAdListModelParser {
    override suspend fun parse(content: String): List<PlayerAd> {
        val list: MutableList<PlayerAd> = ArrayList<PlayerAd>()
        // Empty content or the literal "0" gives an empty list.
        if (ModelUtils.isEmpty(content) || content == "0") {
            return list
        }
        val lines: Array<String?> = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (line: String? in lines) {
            if (ModelUtils.isEmpty(line)) {
                continue
            }
            // Each record needs four fields: id, name, cost and message. For example,
            // "7\Name\300\Free &quot;agent&quot;" gives id 7, cost 300 and message "Free agent". A
            // non-numeric id or cost throws NumberFormatException.
            val words: Array<String?> =
                line!!.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val playerId: Int = words[0]!!.toInt()
            val playerName: String? = words[1]
            val cost: Int = words[2]!!.toInt()
            val message: String = words[3]!!.replace("&quot;", "")
            val playerAd = PlayerAd()
            playerAd.playerId = playerId
            playerAd.playerName = playerName
            playerAd.message = message
            playerAd.cost = cost
            list.add(playerAd)
        }
        // The list is shuffled in place, so the same content can come back in a different order on
        // each call.
        Collections.shuffle(list)
        return list
    }
}
