/*
 * Declares a parser that turns fetched content into a list of PlayerAd.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.player.PlayerAd

interface PlayerAdListModelParser : ModelParser<List<PlayerAd>>
