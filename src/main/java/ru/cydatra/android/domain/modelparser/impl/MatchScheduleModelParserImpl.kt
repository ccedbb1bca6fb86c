/*
 * Parses a team's match schedule from text into MatchSchedule objects. Rows are split on "<br>"
 * and fields on backslashes. The team and mode set by the caller on this parser are copied into
 * every entry. Empty content or "0" returns an empty list.
 */
package ru.cydatra.android.domain.modelparser.impl

import android.text.TextUtils

import java.text.ParseException
import java.util.Date
import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.MatchScheduleModelParser
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle

class MatchScheduleModelParserImpl @Inject constructor() : MatchScheduleModelParser {

    override var team: TeamTitle = TeamNull(0)
    override var mode: Int = 0


    override suspend fun parse(content: String): List<MatchSchedule> {
        val matchList = mutableListOf<MatchSchedule>()
        if (TextUtils.isEmpty(content) || content == "0") {
            return matchList
        }
        val rows = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (row in rows) {
            // Thirteen fields are read by position: season, day, date, name, opponent id and name,
            // both scores, report id, report nation, venue, composition path and video path. A
            // short row throws.
            val cells = row.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val season = cells[0].toInt()
            val day = cells[1].toInt()
            // An unparsable date gives null, and the row is still kept.
            val dateStamp: Date? = try {
                Match.dateFormatTraining.parse(cells[2])
            } catch (e: ParseException) {
                null
            }
            val name = cells[3]
            val opponentId = cells[4].toInt()
            val opponentName = cells[5]
            val opponent = TeamTitle(opponentId, opponentName)
            val team1Score = cells[6].toInt()
            val team2Score = cells[7].toInt()
            val reportId = cells[8].toInt()
            // The nation field is an index into Nat.values().
            val reportNat: Nat = Nat.values()[cells[9].toInt()]
            val where = cells[10].toInt()
            val compositionPath = cells[11]
            // Field 12 is a path, and the fixed site prefix is put in front of it.
            val videoPath = "https://www.sports-manager.example" + cells[12]
            val match = MatchSchedule(season, day, dateStamp, name, opponent, team1Score, team2Score,
                    reportId, reportNat, mode, where, compositionPath, team, videoPath
            )
            matchList.add(match)
        }
        return matchList
    }
}
