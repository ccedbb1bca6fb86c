/*
 * Declares a parser that yields a Table, or null, from fetched content.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.tournament.tables.Table

interface TableModelParser: ModelParser<Table?>
