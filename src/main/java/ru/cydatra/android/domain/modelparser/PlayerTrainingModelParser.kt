/*
 * Declares a parser that produces a PlayerTraining, configured by a Team property that is assigned
 * before parsing.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.team.Team

interface PlayerTrainingModelParser: ModelParser<PlayerTraining> {

    var team: Team
}
