/*
 * Declares a String provider for a team's schedule, keyed by team, season and language.
 */
package ru.cydatra.android.data.dataprovider

import ru.cydatra.android.core.data.dataprovider.DataProvider

interface MatchScheduleDataProvider : DataProvider<String> {
    suspend fun provide(teamId: Int, season: Int, language: String): String
}
