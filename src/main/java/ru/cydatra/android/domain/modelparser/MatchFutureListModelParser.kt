/*
 * Declares a parser for lists of MatchFuture, with an optional teamsMap from Int keys to strings
 * set before parsing.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.match.MatchFuture

interface MatchFutureListModelParser : ModelParser<List<MatchFuture>> {

    var teamsMap: Map<Int, String>?
}
