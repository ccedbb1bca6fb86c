/*
 * Loads a manager profile through a cache, and asks the repository on the IO dispatcher for a
 * backslash-separated record when the id is null or not yet cached. The record is read by field
 * position into a Manager. Invited managers are loaded recursively along the same path, and each
 * manager built is stored in the cache. Any exception is returned as a failed Result.
 */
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
     * This wraps the whole load, including the recursive invitation loads. A short record or a
     * non-numeric field therefore yields Result.failure instead of being thrown.
     */
    override suspend operator fun invoke(cache: Cache<Manager>, id: Int?): Result<Manager> = try {
        Result.success(loadManager(cache, id))
    } catch (e: Exception) {
        Result.failure(e)
    }

    private suspend fun loadManager(cache: Cache<Manager>, id: Int? = null): Manager {
        val cachedId = id
        if (cachedId != null) {
            // A cache hit returns without a network call, while a null id always goes to the
            // repository.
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
        val nickname = fields[1]
        val name = fields[2].trim { it <= ' ' }
        val surname = fields[3]
        val birthdayDate = fields[4]
        val registrationDate = fields[5]
        val lastSeenDate = fields[6]
        // The country is chosen by position among the enum's declared constants, so "2" gives the
        // third constant. An index out of range throws.
        val country = if (fields[7] == "?") Country.NULL else Country.values()[fields[7].toInt()]
        val city = fields[8]
        val icq = fields[9]
        val skype = fields[10]
        val doing = fields[11]
        val interests = fields[12]
        val signature = fields[13]
        val about = fields[14]
        val replaces = fields[15].toInt()
        val invitations = LinkedList<Manager>()
        val invitationIds = fields[16]
            .split(regex = Regex(";"))
            .dropLastWhile(String::isEmpty)
            .toTypedArray()
        // "?" means no invitations. Each invited manager goes through this same method and cache,
        // so managers already cached skip the network.
        if (fields[16] != "?" && invitationIds.isNotEmpty()) {
            invitationIds.forEach { invitationId ->
                invitations += loadManager(cache, invitationId.toInt())
            }
        }
        val banned = fields[17] == "1"
        val finances = if (fields[18] == "?") null else fields[18]
        val teamId = fields[19].toInt()
        // A team is kept only when the id is not -1 and a title is present; otherwise TeamNull(0)
        // is used.
        val team =
            if (teamId != -1 && fields[20] != "?")
                TeamTitle(teamId, fields[20])
            else
                TeamNull(0)
        val vip = fields[21] == "1"
        val manager = Manager(
            managerId,
            nickname,
            name,
            surname,
            birthdayDate,
            registrationDate,
            lastSeenDate,
            country,
            city,
            icq,
            skype,
            doing,
            interests,
            about,
            signature,
            replaces,
            invitations,
            banned,
            vip,
            team,
            finances
        )
        // The key is the id parsed from the record, not the requested one, so a load with a null
        // id still fills the cache for later lookups.
        cache.put(manager.id, manager)
        return manager
    }
}
