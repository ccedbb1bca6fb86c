/*
 * Declares a parser that yields Sponsor objects in a map keyed by Int.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.sponsor.Sponsor

interface SponsorHistoryModelParser : ModelParser<Map<Int, Sponsor>>
