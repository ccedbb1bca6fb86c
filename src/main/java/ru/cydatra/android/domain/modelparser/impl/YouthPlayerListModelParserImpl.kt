package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.YouthPlayerListModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.structure.school.YouthPlayer

class YouthPlayerListModelParserImpl @Inject constructor() :
    YouthPlayerListModelParser {
    /**
     * Groups youth players by season, keeping each group in the order its rows appear in the
     * content.
     */
    override suspend fun parse(content: String): Map<Int, ArrayList<YouthPlayer>> {
        val playerList: MutableMap<Int, ArrayList<YouthPlayer>> = HashMap()
        // Rows are separated by "<br>", fields within a row by a backslash
        val list = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }
        var rowData: Array<String>
        for (row in list) {
            // Blank rows and a lone "0" row carry no player data and are skipped.
            if (!ModelUtils.isEmpty(row) && "0" != row) {
                // The row must have at least six fields; fewer, or a non-numeric field, throws and
                // aborts the whole parse.
                rowData = row.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val season = rowData[0].toInt()
                val playerId = rowData[1].toInt()
                val age = rowData[2].toInt()
                // Field order is season, player, age, real level, talent, group; only the real
                // level is fractional.
                val realLevel = rowData[3].toFloat()
                val talent = rowData[4].toInt()
                val group = rowData[5].toInt()
                // The first row seen for a season creates its list, so the later non-null
                // assertion holds.
                if (!playerList.containsKey(season)) {
                    playerList[season] = ArrayList()
                }
                val youthPlayer = YouthPlayer(playerId, realLevel, age, talent, season, group)
                playerList[season]!!.add(youthPlayer)
            }
        }

        return playerList
    }
}
