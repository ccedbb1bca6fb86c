/*
 * Declares a parser that yields a nullable TransferInfo, configured by a Player property that is
 * assigned before parsing.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.transfers.TransferInfo

interface TransferInfoModelParser: ModelParser<TransferInfo?> {

    var player: Player
}
