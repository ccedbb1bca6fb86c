/*
 * Turns one backslash-separated team record into a Team, reading each field by its fixed position
 * and throwing NoTeamException when the record is empty or "0". The manager, stadium capacity,
 * starting season and kit colour fields have fallbacks for empty or decimal values. The
 * semicolon-separated player ids in field 17 are each fetched through playerDataProvider on the io
 * dispatcher and parsed by playerParser, all at once inside one coroutineScope. Players whose id
 * raises WrongPlayerIDException are logged and left out, and the rest keep the order of their ids.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.data.dataprovider.PlayerDataProvider
import ru.cydatra.android.domain.modelparser.PlayerModelParser
import ru.cydatra.android.domain.modelparser.TeamModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.country.Country
import ru.cydatra.android.model.manager.ManagerNull
import ru.cydatra.android.model.manager.ManagerTitle
import ru.cydatra.android.model.player.WrongPlayerIDException
import ru.cydatra.android.model.team.NoTeamException
import ru.cydatra.android.model.team.Team
import timber.log.Timber

class TeamModelParserImpl @Inject constructor(
    private val playerDataProvider: PlayerDataProvider,
    private val playerParser: PlayerModelParser,
    private val dispatchers: AppDispatchers
) : TeamModelParser {
    
    override suspend fun parse(content: String): Team {
        if (ModelUtils.isEmpty(content) || content == "0") throw NoTeamException()

        // The regex "\\\\" matches one literal backslash; trailing empty fields are kept, so an
        // empty player id field at index 17 gives no players.
        val parts = content.split("\\\\".toRegex()).toTypedArray()
        val id = parts[0].toInt()
        val name = parts[1]
        // Field 2 is used as a position in Country.values(), so a number past the last constant
        // throws.
        val country = Country.values()[parts[2].toInt()]
        var manager: ManagerTitle
        // An empty manager field falls back to ManagerNull(-1), the same as an explicit -1.
        if (!ModelUtils.isEmpty(parts[3])) {
            val managerTitleId = parts[3].toInt()
            // The codes -1 and -2 become a ManagerNull that keeps the code, and any other id takes
            // its title text from field 4.
            manager = when (managerTitleId) {
                -1 -> ManagerNull(-1)
                -2 -> ManagerNull(-2)
                else -> ManagerTitle(managerTitleId, parts[4])
            }
        } else manager = ManagerNull(-1)
        val city = parts[5]
        val stadium = parts[6]
        val stadiumCapacity = parts[7].toInt()
        // The maximum capacity may arrive as a decimal such as "3.0"; it is read as a float and
        // truncated, giving 3.
        val stadiumMaxCapacity = try {
            parts[8].toInt()
        } catch (e: NumberFormatException) {
            parts[8].toFloat().toInt()
        }
        val money = parts[9].toInt()
        val cost = parts[10].toInt()
        val rating = parts[11].toInt()
        val startingSeason = try {
            parts[12].toInt()
        } catch (e: NumberFormatException) {
            parts[12].toFloat().toInt()
        }
        // Colours are hex strings read in base 16, so "FF0000" gives 16711680, and an empty field
        // gives 0.
        val jerseyColorHome = if (ModelUtils.isEmpty(parts[13])) 0 else parts[13].toInt(16)
        val shortsColorHome = if (ModelUtils.isEmpty(parts[14])) 0 else parts[14].toInt(16)
        val jerseyColorGuest = if (ModelUtils.isEmpty(parts[15])) 0 else parts[15].toInt(16)
        val shortsColorGuest = if (ModelUtils.isEmpty(parts[16])) 0 else parts[16].toInt(16)
        // Dropping trailing empty entries means "5;7;" yields ids 5 and 7, and an empty field
        // yields no ids at all.
        val playerIDs = parts[17].split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val players = coroutineScope {
            val playersDeferred = playerIDs.map { playerId ->
                val pid = playerId.toInt()
                async {
                    try {
                        // Only the provider call moves to the io dispatcher, and playerParser runs
                        // in the caller's context.
                        val playerResponse = withContext(dispatchers.io) {
                            playerDataProvider.provide(pid)
                        }
                        playerParser.parse(playerResponse)
                    } catch (e: WrongPlayerIDException) {
                        Timber.e(e)
                        null
                    }
                }
            }
            // awaitAll returns results in the order of playerIDs, and the nulls from skipped
            // players are removed afterwards.
            playersDeferred.awaitAll()
        }.filterNotNull()
        // The arguments are positional, and their order differs from the field order of the
        // record.
        return Team(
            id,
            name,
            manager,
            city,
            stadium,
            money,
            cost,
            rating,
            stadiumCapacity,
            stadiumMaxCapacity,
            country,
            players,
            startingSeason,
            jerseyColorHome,
            shortsColorHome,
            jerseyColorGuest,
            shortsColorGuest
        )
    }
}
