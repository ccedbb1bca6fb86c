/*
 * Forwards match queries to LegionApiService and returns each response as a raw string. These
 * cover schedules, training lists, reports, future games, qualification and the supercup. Nullable
 * language and tournament arguments are passed on as null rather than replaced with defaults. No
 * state is kept, so calls can be made in any order.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.MatchRepository

class MatchRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : MatchRepository {
    override suspend fun getMyMatches(teamId: Int, season: Int, language: String?): String =
        apiService.loadScheduleGames(teamId, season, language)

    override suspend fun getMyTrainingMatches(): String = apiService.loadScheduleTraining()

    override suspend fun getMatchReport(id: Int, nat: Int, mode: Int): String =
        apiService.loadMatchReport(id, nat, mode)

    /**
     * Cup reports use a separate endpoint that takes only id and mode, with no nat argument unlike
     * getMatchReport.
     */
    override suspend fun getMatchReportForCups(id: Int, mode: Int): String =
        apiService.loadMatchReportForCups(id, mode)

    override suspend fun getFutureGames(language: String?): String = apiService.loadFutureGames(language)

    override suspend fun getFutureTrainingGames(language: String?): String =
        apiService.loadFutureTrainingGames(language)

    override suspend fun getMatchQualify(tournament: String?, season: Int, language: String?): String =
        apiService.loadMatchQualify(tournament, season, language)

    override suspend fun getSupercup(): String = apiService.loadSupercup()
}
