/*
 * Adapts MatchRepository to the schedule provider. Only the three-argument overload returns data,
 * passing team, season and language unchanged to getMyMatches.
 */
package ru.cydatra.android.data.dataprovider.impl

import javax.inject.Inject

import ru.cydatra.android.data.dataprovider.MatchScheduleDataProvider
import ru.cydatra.android.domain.repository.MatchRepository

class MatchScheduleDataProviderImpl @Inject constructor(
    private val matchRepository: MatchRepository
) : MatchScheduleDataProvider {

    @Deprecated("Use provide(teamId, season, language) instead")
    override suspend fun provide(id: Int): String {
        // This always throws, so any caller using the inherited id-only contract fails at runtime
        // instead of getting a schedule.
        throw IllegalArgumentException("No use this method")
    }

    override suspend fun provide(teamId: Int, season: Int, language: String): String {
        return matchRepository.getMyMatches(teamId, season, language)
    }
}
