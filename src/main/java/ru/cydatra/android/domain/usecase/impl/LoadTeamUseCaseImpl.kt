/*
 * Loads a team for a language and an optional id, parses it, and returns it as a Result. One
 * overload reads and fills a caller-supplied cache. The other always goes to TeamDataProvider on
 * the IO dispatcher. In both, an empty response becomes NoTeamException, and every Exception is
 * returned as a failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.TeamDataProvider
import ru.cydatra.android.domain.modelparser.TeamModelParser
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.model.Cache
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.team.NoTeamException
import ru.cydatra.android.model.team.Team

/**
 * Load team use-case implementation.
 */
class LoadTeamUseCaseImpl @Inject constructor(
    private val teamDataProvider: TeamDataProvider,
    private val teamModelParser: TeamModelParser,
    private val dispatchers: AppDispatchers,
) : LoadTeamUseCase {
    override suspend fun invoke(
        cache: Cache<Team>,
        language: String,
        id: Int?,
    ): Result<Team> {
        return try {
            // A null id gives no cache key, so the lookup is skipped and the provider is called
            // with null.
            if (id != null) {
                val cachedTeam = cache.get(id)
                if (cachedTeam != null) {
                    return Result.success(cachedTeam)
                }
            }

            val response = withContext(dispatchers.io) {
                teamDataProvider.provide(language, id)
            }

            // Throwing here turns an empty response into a Result.failure through the catch below,
            // so it is never parsed.
            if (ModelUtils.isEmpty(response)) {
                throw NoTeamException()
            }

            val team = teamModelParser
                .parse(response)

            // The team is cached under the requested id when there is one, otherwise under its
            // parsed id. For example, with id null and team.id 7, it is stored under 7.
            if (id != null) {
                cache.put(id, team)
            } else {
                cache.put(team.id, team)
            }

            Result.success(team)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * This overload has the same fetch, empty check and parse, but it never reads or writes a
     * cache.
     */
    override suspend fun invoke(language: String, id: Int): Result<Team> {
        return try {
            val response = withContext(dispatchers.io) {
                teamDataProvider.provide(language, id)
            }

            if (ModelUtils.isEmpty(response)) {
                throw NoTeamException()
            }

            val team = teamModelParser
                .parse(response)

            Result.success(team)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
