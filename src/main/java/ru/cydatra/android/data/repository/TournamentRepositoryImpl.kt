package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.mapper.toDomainModel
import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.TournamentRepository
import ru.cydatra.android.presentation.view.tournaments.TournamentAllInfo

/**
 * Implementation of TournamentRepository using LegionApiService.
 * Handles tournament retrieval and management.
 */
class TournamentRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : TournamentRepository {

    override suspend fun getTournamentAllInfo(
        tournament: String,
        season: Int
    ): TournamentAllInfo {
        val dto = apiService.loadAllCupInfo(tournament, season)
        // Mapping runs only after the suspend call returns, so an exception from the service
        // propagates before any conversion.
        return dto.toDomainModel()
    }

    override suspend fun getMatchGroups(tournament: String, season: Int): String {
        return apiService.loadMatchGroups(tournament, season)
    }
}
