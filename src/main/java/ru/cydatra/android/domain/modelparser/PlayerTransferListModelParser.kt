/*
 * Declares a parser that turns fetched content into a list of Player.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.player.Player

interface PlayerTransferListModelParser: ModelParser<List<Player>>
