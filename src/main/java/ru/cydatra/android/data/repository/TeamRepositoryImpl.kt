package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.mapper.toDomainModel
import ru.cydatra.android.domain.model.TakeTeamResult
import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.TeamRepository

/**
 * Implementation of TeamRepository using LegionApiService.
 * Handles team retrieval and management.
 */
class TeamRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : TeamRepository {

    override suspend fun getFreeTeams(page: Int): String {
        return apiService.loadFreeTeams(page)
    }

    /**
     * This overloads the two-argument takeTeam. The Int-only version maps the service result into
     * TakeTeamResult, while the nullable pair returns the loadTeam string.
     */
    override suspend fun takeTeam(teamId: Int): TakeTeamResult {
        val result = apiService.takeTeam(teamId)
        return result.toDomainModel()
    }

    override suspend fun takeTeam(language: String?, id: Int?): String {
        return apiService.loadTeam(language, id)
    }

    override suspend fun getTeams(language: String): Map<Int, String> {
        val dto = apiService.loadTeams(language)
        return dto.toDomainModel()
    }
}
