/*
 * Fetches a backslash-separated server state string on the IO dispatcher and maps its fields into
 * ServerState. Field 0 is the server time, used to compute an offset from the device clock, and
 * field 1 is the next date. Fields 2 and 3 are integers, and field 4 is the tournament. Field 5
 * becomes the comment, with "?" meaning none. Fetch and parse errors are returned as
 * Result.failure rather than thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.domain.repository.ServerStateRepository
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase

class LoadServerStateUseCaseImpl @Inject constructor(
    private val repo: ServerStateRepository,
    private val dispatchers: AppDispatchers
) : LoadServerStateUseCase {

    override suspend fun invoke(language: String): Result<ServerState> {
        val response: String = try {
            withContext(dispatchers.io) { repo.getServerState(language) }
        } catch (e: Exception) {
            return Result.failure(e)
        }
        try {
            // The raw string holds two backslashes, so the regex matches one literal backslash.
            // Trailing empty fields are dropped, so "a\b\\" yields ["a","b"].
            val parts = response.split("""\\""".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Difference between the server time and the device time
            var dateDif: Long = 0
            try {
                // A positive offset means the server clock is ahead of the device. An unparseable
                // time leaves the offset at 0.
                dateFormat.parse(parts[0])?.let { dateDif = it.time - Calendar.getInstance().time.time }
            } catch (_: ParseException) {}
            var nextTraining: Date? = null
            try {
                // An unparseable date leaves nextDate null. A response with fewer than two fields
                // fails with the raw response as message.
                nextTraining = dateFormat.parse(parts[1])
            } catch (_: ParseException) {
            } catch (_: ArrayIndexOutOfBoundsException) {
                return Result.failure(IllegalArgumentException(response))
            }
            // The trim removes spaces and control characters. Fewer than six fields, or
            // non-numeric fields 2 and 3, throw and are caught below.
            val training = parts[5].trim { it <= ' ' }
            return Result.success(
                ServerState(
                    id = parts[2].toInt(),
                    season = parts[3].toInt(),
                    tournament = parts[4],
                    tournamentComment = if (training == "?") null else training,
                    nextDate = nextTraining,
                    diff = dateDif
                )
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    companion object {
        /**
         * Parses hours:minutes followed by day.month.year in the device's default time zone.
         */
        private val dateFormat = SimpleDateFormat("HH:mm dd.MM.yyyy")
    }
}
