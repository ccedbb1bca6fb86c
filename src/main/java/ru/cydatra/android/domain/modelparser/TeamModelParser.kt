/*
 * Declares a parser that turns fetched content into a single Team.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.team.Team

interface TeamModelParser: ModelParser<Team>
