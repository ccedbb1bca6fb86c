/*
 * Parses the same "<br>" and backslash row format as the group listing parser, but returns one
 * match array per "#####"-separated group and appends each group's section title to sections. The
 * team list is shared by all groups, so a team has one instance across the whole result. sections
 * is never cleared here, so each parse appends to the titles left by earlier calls. season must be
 * set before parse.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.MatchQualifyModelParser
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.TeamTitle

class MatchQualifyModelParserImpl @Inject constructor() : MatchQualifyModelParser {

    /**
     * Indices line up with the outer result array only while the list starts empty.
     */
    override var sections: ArrayList<String>? = arrayListOf()

    override var season: Int = 0
    override suspend fun parse(content: String): Array<Array<Match>>? {

        val rows = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (rows.size < 3) {
            return null
        }
        val teams: MutableList<TeamTitle> = mutableListOf()
        val matchListTmp: MutableList<Array<Match>> = mutableListOf()
        val nats = Nat.values()
        // The text after row 0's first four characters is an index into Nat.values(); an
        // out-of-range index throws.
        val nat: Nat = nats[rows[0].substring(4).toInt()]

        // начало текстов:
        val start = 2
        // текущая строка
        var end = start
        while (end < rows.size) {

            val matches: MutableList<Match> = mutableListOf()
            var matchSection = ""
            while (end < rows.size) {
                if (rows[end].startsWith("#####")) {
                    break
                }
                // The fields are section, day, date, home id, home name, away id, away name, score
                // and report id.
                val res = rows[end].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                matchSection = res[0]
                val day = res[1].toInt()
                val date = res[2]
                var idTeam1 = res[3].toInt()
                val team1 = res[4]
                var homeTeam = TeamTitle(idTeam1, team1)
                var idTeam2 = res[5].toInt()
                val team2 = res[6]
                var awayTeam = TeamTitle(idTeam2, team2)
                // A team met in any earlier group is replaced by that stored instance.
                val index1 = teams.indexOf(homeTeam)
                if (index1 != -1) {
                    homeTeam = teams[index1]
                } else {
                    teams.add(homeTeam)
                }
                val index2 = teams.indexOf(awayTeam)
                if (index2 != -1) {
                    awayTeam = teams[index2]
                } else {
                    teams.add(awayTeam)
                }
                val score = res[7]
                // "?" marks a missing report and becomes -1.
                val reportId = if (res[8] != "?") res[8].toInt() else -1
                matches.add(
                        Match(season, day, date, matchSection, homeTeam, awayTeam,
                                score, reportId, nat, Match.MODE_GAMES)
                )
                end++
            }
            matchListTmp.add(matches.toTypedArray())
            // Throws if sections has been set to null. The title is the section of the group's
            // last row, or empty for a group with no rows.
            sections!!.add(matchSection)
            // Steps past the separator row.
            end++
        }
        return matchListTmp.toTypedArray()
    }
}
