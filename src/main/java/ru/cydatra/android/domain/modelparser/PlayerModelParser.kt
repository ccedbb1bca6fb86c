/*
 * Declares a parser that turns fetched content into a single Player.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.player.Player

interface PlayerModelParser : ModelParser<Player>
