/*
 * Loads free teams page by page: it asks the repository for raw data for the requested page, then
 * parses it into teams. Unlike the other sources, no failure result is unwrapped here.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.modelparser.TeamListModelParser
import ru.cydatra.android.domain.repository.TeamRepository
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.paging.BasePagingSource

class FreeTeamsPagingSource(
    private val teamRepository: TeamRepository,
    private val teamListModelParser: TeamListModelParser,
) : BasePagingSource<Team>(
    { page ->
        val raw = teamRepository.getFreeTeams(page)
        teamListModelParser.parse(raw)
    }
)
