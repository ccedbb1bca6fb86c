/*
 * Parses a plain-text tournament table into a Table, where sections are split by <br>, rows by a
 * backslash and fields by semicolons. Section 0 lists teams with their statistics and section 1
 * the matches, whose team ids are looked up through table.findTeamById, so the teams are filled in
 * first. Payloads with more than four sections also carry overall statistics, scorer and assistant
 * lists, the name, and the tournament, season and round; shorter ones carry only the name and
 * those three parameters. Empty input, the literal "0", or a first section that is empty or alone
 * yields null.
 */
package ru.cydatra.android.domain.modelparser.impl

import android.text.TextUtils
import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.TableModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.model.tournament.tables.Player
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.model.tournament.tables.TeamStats

class TableModelParserImpl @Inject constructor() : TableModelParser {
    override suspend fun parse(content: String): Table? {
        if (ModelUtils.isEmpty(content) || "0" == content) {
            return null
        }
        // The apostrophe entity is decoded before splitting.
        val source = content.replace("&#039;", "'")
        val table = Table()
        // Sections are separated by <br>, rows by backslashes and fields by semicolons
        val sourceTables: Array<String> = source.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (ModelUtils.isEmpty(sourceTables[0])) {
            return null
        }
        if (sourceTables.size < 2) {
            return null
        }
        // The regex "\\\\" matches one literal backslash; dropLastWhile discards empty trailing
        // pieces, so a closing separator adds no row.
        var currentTable: Array<String> = sourceTables[0].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        table.teamStats = arrayOfNulls(currentTable.size)
        table.teams = arrayOfNulls(currentTable.size)

        for (indexTeam in currentTable.indices) {
            val teamTable = currentTable[indexTeam].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A team row is id;name followed by seven integers, so 12;Name;1;2;3;4;5;6;7 becomes
            // TeamTitle(12, "Name") and a TeamStats holding those seven numbers.
            table.teams[indexTeam] = teamTable[0].toInt().let { TeamTitle(it, teamTable[1]) }
            table.teamStats[indexTeam] = TeamStats(
                (table.teams[indexTeam])!!,
                teamTable[2].toInt(),
                teamTable[3].toInt(),
                teamTable[4].toInt(),
                teamTable[5].toInt(),
                teamTable[6].toInt(),
                teamTable[7].toInt(),
                teamTable[8].toInt()
            )
        }
        currentTable = sourceTables[1].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        table.matches = arrayOfNulls(currentTable.size)
        for (indexTeam in currentTable.indices) {
            // Match row fields: 0 is the lead team id, 2 the guest team id, 4 the score (trimmed),
            // 5 the match id and 6 the Nat ordinal; fields 1 and 3 are not read.
            val matchTable: Array<String> = currentTable[indexTeam].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A blank match row makes the whole parse return null rather than a partial table.
            if (matchTable.isEmpty() || TextUtils.isEmpty(matchTable[0])) {
                return null
            }

            table.matches[indexTeam] = Match(
                0,
                0,
                null,
                null,
                table.findTeamById(matchTable[0].toInt()),
                table.findTeamById(matchTable[2].toInt()),
                matchTable[4].trim { it <= ' ' },
                matchTable[5].toInt(),
                Nat.values()[matchTable[6].toInt()],
                0
            )
        }
        // More than four sections selects the full layout, in which sections 2 to 6 are read in a
        // fixed order.
        if (sourceTables.size > 4) {
            currentTable = sourceTables[2].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only the first row of section 2 is used: twelve fields, all integers except
            // averageEffectiveness at index 7, which is read as a float.
            val statTable: Array<String> = currentTable[0].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            table.games = statTable[0].toInt()
            table.goals = statTable[1].toInt()
            table.homeGoals = statTable[2].toInt()
            table.guestGoals = statTable[3].toInt()
            table.homeWins = statTable[4].toInt()
            table.guestWins = statTable[5].toInt()
            table.draws = statTable[6].toInt()
            table.averageEffectiveness = statTable[7].toFloat()
            table.effectiveGames = statTable[8].toInt()
            table.goallessGames = statTable[9].toInt()
            table.spectators = statTable[10].toInt()
            table.averageAttendance = statTable[11].toInt()
            // An empty or "0" section means there are no scorers and leaves an empty array rather
            // than null.
            if (ModelUtils.isEmpty(sourceTables[3]) || "0" == sourceTables[3]) {
                table.bombardiers = arrayOfNulls(0)
            } else {
                currentTable = sourceTables[3].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                table.bombardiers = arrayOfNulls(currentTable.size)
                for (indexPlayer in currentTable.indices) {
                    val playerTable = currentTable[indexPlayer].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Player fields 0, 1, 2 and 4 are read; a team id not found among the teams
                    // gets TeamNull(0), so every player has a team.
                    var team: TeamTitle? = table.findTeamById(playerTable[2].toInt())
                    if (team == null) {
                        team = TeamNull(0)
                    }
                    table.bombardiers[indexPlayer] = Player(
                        playerTable[0].toInt(),
                        playerTable[1],
                        team,
                        playerTable[4].toInt()
                    )
                }
            }
            // Assistants use the same row layout and fallbacks as the scorers above.
            if (ModelUtils.isEmpty(sourceTables[4]) || "0" == sourceTables[4]) {
                table.assistants = arrayOfNulls(0)
            } else {
                currentTable = sourceTables[4].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                table.assistants = arrayOfNulls(currentTable.size)
                for (indexPlayer in currentTable.indices) {
                    val playerTable = currentTable[indexPlayer].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var team: TeamTitle? = table.findTeamById(playerTable[2].toInt())
                    if (team == null) {
                        team = TeamNull(0)
                    }
                    table.assistants[indexPlayer] = Player(
                        playerTable[0].toInt(),
                        playerTable[1],
                        team,
                        playerTable[4].toInt()
                    )
                }
            }
            table.name = sourceTables[5]
            currentTable = sourceTables[6].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            table.tournament = currentTable[0]
            table.season = currentTable[1].toInt()
            table.round = currentTable[2].toInt()
        } else {
            // In the short layout, section 2 is the name and section 3 holds the tournament,
            // season and round.
            table.name = sourceTables[2]
            val parameterTable: Array<String> = sourceTables[3].split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            table.tournament = parameterTable[0]
            table.season = parameterTable[1].toInt()
            table.round = parameterTable[2].toInt()
        }
        return table
    }
}
