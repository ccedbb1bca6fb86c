/*
 * Fetches one page of player ads from the given start position as a string.
 */
package ru.cydatra.android.domain.repository

interface PlayerAdRepository {
    suspend fun getAds(start: Int): String
}
