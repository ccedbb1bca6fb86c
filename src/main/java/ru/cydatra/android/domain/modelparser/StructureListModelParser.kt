/*
 * Declares a parser that turns fetched content into a list of Structure.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.structure.Structure

interface StructureListModelParser : ModelParser<List<Structure>>
