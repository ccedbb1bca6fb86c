/*
 * Loads a page of player advertisements from the given start offset as a raw string.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.PlayerAdRepository

class PlayerAdRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : PlayerAdRepository {

    override suspend fun getAds(start: Int): String =
        apiService.loadPlayersAds(start)
}
