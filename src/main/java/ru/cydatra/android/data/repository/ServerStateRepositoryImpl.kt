/*
 * Serves server state requests by handing the caller's language string straight to
 * LegionApiService.loadServerState and returning its string result unchanged, with no caching or
 * parsing here.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.ServerStateRepository

/**
 * Implementation of ServerStateRepository using LegionApiService.
 * Handles server state information retrieval.
 */
class ServerStateRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : ServerStateRepository {

    override suspend fun getServerState(language: String): String {
        return apiService.loadServerState(language)
    }
}
