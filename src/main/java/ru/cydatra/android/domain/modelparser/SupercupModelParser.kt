/*
 * Declares a parser that yields a non-null, two-level Array of Match.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.match.Match

interface SupercupModelParser: ModelParser<Array<Array<Match>>>
