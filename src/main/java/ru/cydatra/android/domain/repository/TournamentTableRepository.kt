/*
 * Declares suspending reads of group and tournament tables, chosen by tournament and season or by
 * federation or team, each returning a string.
 */
package ru.cydatra.android.domain.repository

interface TournamentTableRepository {
    suspend fun getGroupTable(
        id: String,
        season: Int,
        tour: Int,
    ): String

    /**
     * Overloads the call above, taking a language in place of a tour.
     */
    suspend fun getGroupTable(id: String, season: Int, language: String?): String

    suspend fun getTournamentTable(
        tournament: String,
        season: Int,
        tour: Int,
        language: String?,
    ): String

    suspend fun getTournamentTableByFederation(
        federationId: Int,
        language: String?,
    ): String

    suspend fun getTournamentTableByTeam(teamId: Int, language: String?): String
}
