/*
 * Fetches the game calendar for a given year and language as text.
 */
package ru.cydatra.android.domain.repository

interface GameYearRepository {
    suspend fun getCalendar(year: Int, language: String): String
}
