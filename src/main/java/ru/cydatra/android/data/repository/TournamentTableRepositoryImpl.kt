/*
 * Fetches tournament and group tables from LegionApiService and returns each string result
 * unchanged. Tables are selected by tournament and season, by group id, by team, or by federation.
 * The language argument is nullable wherever it appears.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.TournamentTableRepository

/**
 * Implementation of TournamentTableRepository using LegionApiService.
 * Handles tournament table retrieval and management.
 */
class TournamentTableRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : TournamentTableRepository {

    override suspend fun getTournamentTable(
        tournament: String,
        season: Int,
        tour: Int,
        language: String?
    ): String {
        return apiService.loadTournamentTable(tournament, season, tour, language)
    }

    /**
     * The two getGroupTable overloads differ only in the third argument: a String? language or an
     * Int tour. Kotlin picks the overload by type, so getGroupTable(id, 3, null) resolves here
     * because null cannot be an Int.
     */
    override suspend fun getGroupTable(id: String, season: Int, language: String?): String {
        return apiService.loadGroupTable(id, season, language)
    }

    /**
     * This overload takes a tour number and no language.
     */
    override suspend fun getGroupTable(id: String, season: Int, tour: Int): String {
        return apiService.loadGroupTable(id, season, tour)
    }

    override suspend fun getTournamentTableByTeam(teamId: Int, language: String?): String {
        return apiService.loadTournamentTableByTeam(teamId, language)
    }

    override suspend fun getTournamentTableByFederation(federationId: Int, language: String?): String {
        return apiService.loadTournamentTableByFederation(federationId, language)
    }
}
