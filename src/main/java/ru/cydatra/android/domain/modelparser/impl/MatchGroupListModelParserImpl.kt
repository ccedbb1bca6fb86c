/*
 * Parses plain-text group listings into MatchGroup objects. Rows are split on "<br>". The text of
 * row 0 after its first four characters is an index into Nat.values(). Row 1 is skipped, and from
 * row 2 on each row holds backslash-separated match fields. A row starting with "#####" closes the
 * current group. Each group gets its own team list, with one instance per team. season must be set
 * before parse, because every Match copies it.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.MatchGroupListModelParser
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.model.tournament.group.MatchGroup

class MatchGroupListModelParserImpl @Inject constructor() : MatchGroupListModelParser {

    override var season: Int = 0
    override suspend fun parse(content: String):
            List<MatchGroup>? {
        val groupListTmp: MutableList<MatchGroup> = mutableListOf()
        val rows = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Fewer than three rows means there are no match rows, so null is returned instead of an
        // empty list.
        if (rows.size < 3) {
            return null
        }
        val nats = Nat.values()
        // An index outside Nat.values() throws ArrayIndexOutOfBoundsException.
        val nat: Nat = nats[rows[0].substring(4).toInt()]

        // начало текстов:
        val start = 2
        // текущая строка
        var end = start
        while (end < rows.size) {

            val matches: MutableList<Match> = mutableListOf()
            val teams: MutableList<TeamTitle> = mutableListOf()
            var matchSection = ""
            while (end < rows.size) {
                if (rows[end].startsWith("#####")) {
                    break
                }
                // The regex matches one backslash. The fields are section, day, date, home id,
                // home name, away id, away name, score and report id.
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

                // indexOf relies on TeamTitle equality. A team seen before is replaced by the
                // stored instance, so all matches in a group share one object per team.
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
                // A "?" report id means no report yet and becomes -1.
                val reportId = if (res[8] != "?") res[8].toInt() else -1
                matches.add(
                        Match(season, day, date, matchSection, homeTeam, awayTeam,
                                score, reportId, nat, Match.MODE_GAMES)
                )
                end++
            }
            // The group's title is the section of its last row. Two separators in a row still add
            // a group, with an empty title and no matches.
            groupListTmp.add(MatchGroup(matchSection, ArrayList(teams), ArrayList(matches)))
            // Steps past the "#####" separator row.
            end++
        }
        return groupListTmp
    }
}
