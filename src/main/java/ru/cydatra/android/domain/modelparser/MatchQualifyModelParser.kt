/*
 * Declares a parser that yields a nullable two-level Array of Match, configured by optional
 * section names and a season.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.match.Match

interface MatchQualifyModelParser : ModelParser<Array<Array<Match>>?> {

    var sections: ArrayList<String>?
    var season: Int
}
