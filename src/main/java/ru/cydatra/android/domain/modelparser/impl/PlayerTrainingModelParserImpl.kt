package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.PlayerTrainingModelParser
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.WrongPlayerIDException
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.team.Team

class PlayerTrainingModelParserImpl @Inject constructor() : PlayerTrainingModelParser {
    /**
     * Must be assigned before parse, which reads it to resolve player ids.
     */
    override lateinit var team: Team

    override suspend fun parse(content: String): PlayerTraining {
        // Fields are backslash-separated; trailing empty fields are dropped, so a payload with
        // fewer than five fields throws on indexing.
        val status = content.split("\\").dropLastWhile { it.isEmpty() }.toTypedArray()
        val offensePower = status[0].toInt()
        val defensePower = status[1].toInt()
        val applyCurve = status[2].toInt()
        val recurve = status[3].toInt()

        val participation = status[4].split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        val participationSize = participation.size
        val players = arrayOfNulls<Player>(participationSize)
        val injuries = IntArray(participationSize)
        val trainingCurve = IntArray(participationSize)
        for (index in participation.indices) {
            // Each entry is id:injury:curve, so all three arrays stay aligned by position.
            val info = participation[index].split(":").dropLastWhile { it.isEmpty() }.toTypedArray()

            val id = info[0].toInt()
            try {
                players[index] = team.findPlayer(id)
            } catch (e: WrongPlayerIDException) {
            }
            injuries[index] = info[1].toInt()
            trainingCurve[index] = info[2].toInt()
        }
        return PlayerTraining(players, injuries, trainingCurve, offensePower, defensePower, applyCurve, recurve)
    }
}
