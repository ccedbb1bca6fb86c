/*
 * Maps a tournament response to the presentation-layer TournamentAllInfo. The metadata name and
 * nat are copied, and each result becomes a TournamentGames with eleven fields copied over.
 */
package ru.cydatra.android.data.mapper

import ru.cydatra.android.data.model.TournamentAllInfoResponse
import ru.cydatra.android.presentation.view.tournaments.TournamentAllInfo
import ru.cydatra.android.presentation.view.tournaments.TournamentGames
import ru.cydatra.android.presentation.view.tournaments.TournamentMetadata

fun TournamentAllInfoResponse.toDomainModel(): TournamentAllInfo {
    return TournamentAllInfo().apply {
        this.metadata = TournamentMetadata().apply {
            tournamentName = this@toDomainModel.metadata.tournamentName
            nat = this@toDomainModel.metadata.nat
        }
        // A null results list yields an empty array, so tournamentGames is never set to null here;
        // an empty list also gives an empty array.
        tournamentGames = results?.map {
            TournamentGames().apply {
                tournamentStage = it.tournamentStage
                firstOpponentId = it.firstOpponentId
                firstOpponentName = it.firstOpponentName
                secondOpponentId = it.secondOpponentId
                secondOpponentName = it.secondOpponentName
                firstOpponentGoals = it.firstOpponentGoals
                secondOpponentGoals = it.secondOpponentGoals
                gameId = it.gameId
                gameSeason = it.gameSeason
                gameDay = it.gameDay
                gameDate = it.gameDate
            }
        }?.toTypedArray() ?: emptyArray()
    }
}
