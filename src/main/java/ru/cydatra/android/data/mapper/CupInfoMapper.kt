/*
 * Builds a CupInfo from a cup response. The tournament name and first season come from the first
 * metadata entry. Each item of list becomes a CupGames with its fields copied one for one, and the
 * array keeps the same order.
 */
package ru.cydatra.android.data.mapper

import ru.cydatra.android.data.model.CupInfoResponse
import ru.cydatra.android.model.cup.CupGames
import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.cup.Metadata

fun CupInfoResponse.toDomainModel(): CupInfo {
    return CupInfo().apply {
        this.metadata = Metadata().apply {
            // first() throws NoSuchElementException when metadata is empty; both calls read the
            // same entry.
            tournamentName = this@toDomainModel.metadata.first().tournamentName
            firstSeason = this@toDomainModel.metadata.first().firstSeason
        }
        this.cupTeams = this@toDomainModel.list.map {
            CupGames().apply {
                round = it.round
                season = it.season
                gameday = it.gameday
                date = it.date
                gameHomeTeamId = it.gameHomeTeamId
                gameHomeTeamName = it.gameHomeTeamName
                gameAwayTeamId = it.gameAwayTeamId
                gameAwayTeamName = it.gameAwayTeamName
                gameHomeGoals = it.gameHomeGoals
                gameAwayGoals = it.gameAwayGoals
                gameId = it.gameId
            }
        }.toTypedArray()
    }
}
