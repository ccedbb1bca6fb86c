/*
 * Declares a parser that yields a nullable list of MatchGroup, configured by an integer season.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.tournament.group.MatchGroup

interface MatchGroupListModelParser : ModelParser<List<MatchGroup>?> {

    var season: Int
}
