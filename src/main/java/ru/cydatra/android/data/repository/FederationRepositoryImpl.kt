/*
 * Forwards federation list and comment requests to LegionApiService and returns its raw string
 * responses. The start, part, id and status arguments reach the service unchanged, with no
 * defaults or checks applied.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.FederationRepository

class FederationRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : FederationRepository {
    override suspend fun getFederations(): String = apiService.loadFederations()

    override suspend fun getFederationComments(start: Int, part: Int): String =
        apiService.loadFederationComments(start, part)

    override suspend fun sendFederationComment(text: String, part: Int, id: Int, status: Int): String =
        apiService.sendFederationComment(text, part, id, status)
}
