/*
 * Declares a parser that produces a list of MatchSchedule, configured beforehand with an integer
 * mode and a TeamTitle.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.match.MatchSchedule
import ru.cydatra.android.model.team.TeamTitle

interface MatchScheduleModelParser : ModelParser<List<MatchSchedule>> {

    var mode: Int
    var team: TeamTitle

}
