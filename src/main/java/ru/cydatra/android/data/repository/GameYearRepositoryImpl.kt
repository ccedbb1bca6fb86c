/*
 * Fetches the tournament calendar for a year and language as a raw string from LegionApiService.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.GameYearRepository

class GameYearRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : GameYearRepository {

    override suspend fun getCalendar(year: Int, language: String): String =
        apiService.loadTournamentCalendar(year, language)
}
