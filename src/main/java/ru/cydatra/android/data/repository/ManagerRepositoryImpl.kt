/*
 * Loads a manager through LegionApiService, passing a possibly null id straight through.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.ManagerRepository

class ManagerRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : ManagerRepository {

    override suspend fun getManager(id: Int?): String =
        apiService.loadManager(id)
}
