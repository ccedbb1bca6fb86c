package ru.cydatra.android.domain.usecase.impl

import java.util.LinkedList

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.ManagerRepository
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.model.Cache
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle

class LoadManagerUseCaseImpl @Inject constructor(
    private val repo: ManagerRepository,
    private val dispatchers: AppDispatchers
) : LoadManagerUseCase {

    /**
     * Missing fields or unparsable numbers throw while parsing and are returned here as a failure.
     */
    override suspend operator fun invoke(cache: Cache<Manager>, id: Int?): Result<Manager> = try {
        Result.success(loadManager(cache, id))
    } catch (e: Exception) {
        Result.failure(e)
    }

    private suspend fun loadManager(cache: Cache<Manager>, id: Int? = null): Manager {
        val cachedId = id
        if (cachedId != null) {
            // Only a non-null id can hit the cache. A null id always fetches.
            cache[cachedId]?.let { return@loadManager it }
        }
        val response = withContext(dispatchers.io) {
            repo.getManager(id)
        }
        // The response is a backslash-separated list of fields
        val fields = response.split("\\")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val managerId = fields[0].toInt()
        val first = fields[1]
        val last = fields[2].trim { it <= ' ' }
        val skypeNormal = fields[3]
        val skypeGoalkeeper = fields[4]
        val email = fields[5]
        val phone = fields[6]
        // A number here is an index into Country.values(), so the enum's declaration order must
        // match the numbering in the response.
        val country = if (fields[7] == "?") Country.NULL else Country.values()[fields[7].toInt()]
        val birthday = fields[8]
        val languages = fields[9]
        val siteTM = fields[10]
        val siteGM = fields[11]
        val translation = fields[12]
        val statistics = fields[13]
        val commonPosts = fields[14]
        val levelEducation = fields[15].toInt()
        val children = LinkedList<Manager>()
        val childrenStringIDs = fields[16]
            .split(regex = Regex(";"))
            .dropLastWhile(String::isEmpty)
            .toTypedArray()
        // "?" means no children. Each child goes through this same method and cache, so children
        // already cached skip the network.
        if (fields[16] != "?" && childrenStringIDs.isNotEmpty()) {
            childrenStringIDs.forEach { childId ->
                children += loadManager(cache, childId.toInt())
            }
        }
        val igp = fields[17] == "1"
        val vacation = if (fields[18] == "?") null else fields[18]
        val currentClubId = fields[19].toInt()
        val currentClub =
            if (currentClubId != -1 && fields[20] != "?")
                TeamTitle(currentClubId, fields[20])
            else
                TeamNull(0)
        val canEdit = fields[21] == "1"
        val manager = Manager(
            managerId,
            first,
            last,
            skypeNormal,
            skypeGoalkeeper,
            email,
            phone,
            country,
            birthday,
            languages,
            siteTM,
            siteGM,
            translation,
            commonPosts,
            statistics,
            levelEducation,
            children,
            igp,
            canEdit,
            currentClub,
            vacation
        )
        // The manager is cached under the id from the response, so a call with a null id still
        // leaves the result available for later lookups.
        cache.put(manager.id, manager)
        return manager
    }
}
