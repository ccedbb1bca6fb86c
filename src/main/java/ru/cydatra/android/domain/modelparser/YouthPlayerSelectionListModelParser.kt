/*
 * Declares a parser that groups YouthPlayerSelection entries into ArrayLists under the Int keys of
 * a map.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.structure.school.YouthPlayerSelection

interface YouthPlayerSelectionListModelParser : ModelParser<Map<Int, ArrayList<YouthPlayerSelection>>>
