package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.YouthPlayerSelectionListModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.structure.school.Status
import ru.cydatra.android.model.structure.school.YouthPlayerSelection

class YouthPlayerSelectionListModelParserImpl @Inject constructor() :
    YouthPlayerSelectionListModelParser {
    /**
     * Same row format as the youth player list, but the sixth field is a status ordinal instead of
     * the group.
     */
    override suspend fun parse(content: String): Map<Int, ArrayList<YouthPlayerSelection>> {
        val playerList: MutableMap<Int, ArrayList<YouthPlayerSelection>> = HashMap()
        // Rows are separated by "<br>", fields within a row by a backslash
        val list = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }
        var rowData: Array<String>
        for (row in list) {
            // Blank rows and a lone "0" row carry no player data and are skipped.
            if (!ModelUtils.isEmpty(row) && "0" != row) {
                // Needs at least six fields; a short row or non-numeric field throws and ends the
                // parse.
                rowData = row.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val season = rowData[0].toInt()
                val playerId = rowData[1].toInt()
                val age = rowData[2].toInt()
                val realLevel = rowData[3].toFloat()
                val talent = rowData[4].toInt()
                // The number is an index into the Status enum order, so reordering Status changes
                // meaning; an out-of-range value throws.
                val status = Status.values()[rowData[5].toInt()]
                // The first row seen for a season creates its list, so the later non-null
                // assertion holds.
                if (!playerList.containsKey(season)) {
                    playerList[season] = ArrayList()
                }
                val youthPlayerSelection =
                    YouthPlayerSelection(playerId, realLevel, age, talent, season, status)
                playerList[season]!!.add(youthPlayerSelection)
            }
        }

        return playerList
    }
}
