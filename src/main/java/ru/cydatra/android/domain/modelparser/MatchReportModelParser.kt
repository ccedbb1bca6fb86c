/*
 * Declares a parser that turns fetched content into a single MatchReport.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.match.report.MatchReport

interface MatchReportModelParser : ModelParser<MatchReport>
