/*
 * Forwards youth player reads, additions, selection requests and cancellations to LegionApiService
 * and returns each string result unchanged. Nothing is cached or validated in this class.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.YouthPlayerRepository

/**
 * Implementation of YouthPlayerRepository using LegionApiService.
 * Handles youth player selection and management.
 */
class YouthPlayerRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : YouthPlayerRepository {

    override suspend fun getYouthPlayers(): String {
        return apiService.loadYouthPlayers()
    }

    override suspend fun getYouthPlayerSelections(): String {
        return apiService.loadYouthPlayerSelections()
    }

    override suspend fun addYouthPlayer(playerId: Int): String {
        return apiService.addYouthPlayer(playerId)
    }

    override suspend fun addYouthPlayerSelection(
        id: Int,
        manualPlayer: Int,
        randomPlayer: Int,
        name: String?,
        link: String?,
        country: Int,
        position: Int
    ): String {
        // All seven arguments go to the service by position. id, manualPlayer, randomPlayer,
        // country and position are plain Ints, so swapping any two still compiles. A null name or
        // link is passed on as it is.
        return apiService.addYouthPlayerSelection(id, manualPlayer, randomPlayer, name, link, country, position)
    }

    override suspend fun cancelYouthPlayerSelection(id: Int): String {
        return apiService.cancelYouthPlayerSelection(id)
    }
}
