/*
 * Returns the generation data from LegionApiService as an unparsed string.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.GenerationRepository

class GenerationRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : GenerationRepository {

    override suspend fun getGeneration(): String =
        apiService.loadGeneration()
}
