/*
 * Builds a GameYear calendar from text fetched on the IO dispatcher: the text is cut into
 * <br>-separated lines, and every line from the third on becomes a GameDay stored at its month and
 * day.
 */
package ru.cydatra.android.domain.usecase.impl

import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.GameYearRepository
import ru.cydatra.android.domain.usecase.LoadGameYearUseCase
import ru.cydatra.android.model.tournament.GameYear
import javax.inject.Inject

class LoadGameYearUseCaseImpl @Inject constructor(
    private val repo: GameYearRepository,
    private val dispatchers: AppDispatchers,
) : LoadGameYearUseCase {
    override suspend fun invoke(year: Int, language: String): Result<GameYear> = try {
        val data = withContext(dispatchers.io) { repo.getCalendar(year, language) }
        // Trailing empty pieces are dropped, so a closing <br> adds no blank line that would fail
        // the number parsing below.
        val lines = data.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val gameYear = GameYear(year)
        for (current in 2 until lines.size) {
            // The regex matches a single literal backslash, the field separator. An empty last
            // field is kept, so a day without a place still has index 5.
            val parts = lines[current].split("\\\\".toRegex()).toTypedArray()
            val month = parts[0].toInt()
            val day = parts[1].toInt()
            val season = parts[2].toInt()
            val matchId = parts[3].toInt()
            val tournament = GameYear.Tournament.valueOf(parts[4])
            val place = parts[5]
            // Month and day are 1-based in the data, so month 3, day 15 lands in
            // mGameMonths[2].mDays[14].
            gameYear.mGameMonths[month - 1].mDays[day - 1] =
                GameYear.GameDay(season, matchId, tournament, place)
        }
        Result.success(gameYear)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
