/*
 * Declares suspending reads for upcoming, played and training matches, qualification, match
 * reports and the supercup, each returning a string for callers to decode.
 */
package ru.cydatra.android.domain.repository

interface MatchRepository {
    suspend fun getFutureGames(language: String?): String

    suspend fun getFutureTrainingGames(language: String?): String

    suspend fun getMatchQualify(
        tournament: String?,
        season: Int,
        language: String?,
    ): String

    suspend fun getMatchReport(
        id: Int,
        nat: Int,
        mode: Int,
    ): String

    /**
     * Cup reports take no nat argument, unlike getMatchReport.
     */
    suspend fun getMatchReportForCups(id: Int, mode: Int): String

    suspend fun getMyMatches(teamId: Int, season: Int, language: String?): String

    suspend fun getMyTrainingMatches(): String

    suspend fun getSupercup(): String
}
