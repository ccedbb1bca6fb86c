/*
 * Declares a parser that turns fetched content into a list of MatchFutureTraining entries.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.match.MatchFutureTraining

interface MatchFutureTrainingListModelParser : ModelParser<List<MatchFutureTraining>>
