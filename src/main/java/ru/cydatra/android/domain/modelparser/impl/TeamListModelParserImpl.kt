package ru.cydatra.android.domain.modelparser.impl

import android.text.TextUtils
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.data.dataprovider.TeamDataProvider
import ru.cydatra.android.domain.modelparser.TeamListModelParser
import ru.cydatra.android.domain.modelparser.TeamModelParser
import ru.cydatra.android.model.team.NoTeamException
import ru.cydatra.android.model.team.Team
import timber.log.Timber
import javax.inject.Inject

class TeamListModelParserImpl @Inject constructor(
    private val teamDataProvider: TeamDataProvider,
    private val teamModelParser: TeamModelParser,
) : TeamListModelParser {

    override suspend fun parse(content: String): List<Team> {
        if (TextUtils.isEmpty(content) || content == "0") {
            return ArrayList()
        }
        // Ids are separated by backslashes; trailing empty entries are dropped
        val teamIds = content!!
            .split("\\\\".toRegex())
            .run {
                subList(0, indexOfLast { it.isNotEmpty() } + 1)
            }

        val teams: MutableList<Team> = ArrayList(teamIds.size)
        for (teamId in teamIds) {
            try {
                teams.add(
                    teamModelParser.parse(
                        teamDataProvider.provide(
                            CydatraApplication.language,
                            Integer.parseInt(teamId),
                        ),
                    ),
                )
            } catch (e: NumberFormatException) {
                Timber.e(e, "TeamListModelParser.parse() teamId = $teamId")
            } catch (e: NoTeamException) {
                Timber.e(e, "TeamListModelParser.parse() teamId = $teamId")
            }
        }
        return teams
    }
}
