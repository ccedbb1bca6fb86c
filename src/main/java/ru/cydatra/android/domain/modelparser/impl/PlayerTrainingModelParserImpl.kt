/*
 * Turns a backslash-separated training record into a PlayerTraining: the first four fields become
 * the group values, and the fifth holds semicolon-separated player entries resolved against the
 * team. Players, group indexes and individual indexes are kept as parallel arrays of equal length.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.PlayerTrainingModelParser
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.WrongPlayerIDException
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.team.Team

class PlayerTrainingModelParserImpl @Inject constructor() : PlayerTrainingModelParser {
    /**
     * Must be assigned before parse is called, because each entry's id is looked up here.
     */
    override lateinit var team: Team

    override suspend fun parse(content: String): PlayerTraining {
        // Trailing empty fields are dropped, so a record ending in a backslash still parses; fewer
        // than five fields makes the indexing below throw.
        val fields = content.split("\\").dropLastWhile { it.isEmpty() }.toTypedArray()
        val group1 = fields[0].toInt()
        val group2 = fields[1].toInt()
        val group3 = fields[2].toInt()
        val group4 = fields[3].toInt()

        val playerTrainings = fields[4].split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        val playerCount = playerTrainings.size
        val players = arrayOfNulls<Player>(playerCount)
        val groupIndexes = IntArray(playerCount)
        val indivIndexes = IntArray(playerCount)
        for (index in playerTrainings.indices) {
            // Each entry is id:group:indiv, so all three arrays stay aligned by position.
            val info = playerTrainings[index].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()

            val id = info[0].toInt()
            try {
                // An unknown id is swallowed, which leaves null in this slot while both indexes
                // are still filled.
                players[index] = team.findPlayer(id)
            } catch (e: WrongPlayerIDException) {
            }
            groupIndexes[index] = info[1].toInt()
            indivIndexes[index] = info[2].toInt()
        }
        return PlayerTraining(players, groupIndexes, indivIndexes, group1, group2, group3, group4)
    }
}
