/*
 * Declares reads of a tournament's match groups as text and of its full info as a
 * TournamentAllInfo.
 */
package ru.cydatra.android.domain.repository

import ru.cydatra.android.presentation.view.tournaments.TournamentAllInfo

interface TournamentRepository {
    suspend fun getMatchGroups(tournament: String, season: Int): String

    suspend fun getTournamentAllInfo(tournament: String, season: Int): TournamentAllInfo
}
