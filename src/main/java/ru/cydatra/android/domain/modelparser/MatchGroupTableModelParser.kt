/*
 * Declares a parser that produces one MatchGroupTable, configured beforehand through an optional
 * name, a season, a round and a GameType tournament.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.tournament.GameType
import ru.cydatra.android.model.tournament.group.MatchGroupTable

interface MatchGroupTableModelParser : ModelParser<MatchGroupTable> {

    var name: String?
    var season: Int
    var round: Int
    var tournament: GameType
}
