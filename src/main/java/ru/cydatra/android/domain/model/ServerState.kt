package ru.cydatra.android.domain.model

import java.util.Calendar
import java.util.Date

/**
 * ServerState - Доменная модель состояния сервера
 *
 * Содержит информацию о сезоне, турнире, следующей дате и разнице серверного времени
 */
data class ServerState(
    val id: Int = 0,
    val season: Int = 0,
    val tournament: String = "",
    val tournamentComment: String? = null,
    val nextDate: Date? = null,
    val diff: Long = 0  // разница серверного времени от системного
) {
    /**
     * Вычисляет оставшееся время до nextDate
     * @return массив [часы, минуты, секунды]
     */
    fun getTimeLeft(): LongArray {
        // With no target date, the result is all zeros rather than an error.
        if (nextDate == null) return longArrayOf(0, 0, 0)

        // The server offset is added so the countdown follows server time.
        val now = Calendar.getInstance().time.time + diff
        val milisec = nextDate.time - now
        // Example: milisec = 3,725,000 gives 1 h, 2 min, 5 s. A past date gives negative parts.
        val sec = milisec / 1000 % 60
        val min = milisec / 60000 % 60
        // Hours are not wrapped, so they can exceed 23.
        val hour = milisec / 3600000

        return longArrayOf(hour, min, sec)
    }
}
