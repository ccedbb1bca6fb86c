/*
 * Declares suspending calls to add youth players, add or cancel youth player selections and list
 * both, each returning a string.
 */
package ru.cydatra.android.domain.repository

interface YouthPlayerRepository {
    suspend fun addYouthPlayer(playerId: Int): String

    /**
     * Name and link are the only nullable arguments.
     */
    suspend fun addYouthPlayerSelection(
        id: Int,
        manualPlayer: Int,
        randomPlayer: Int,
        name: String?,
        link: String?,
        country: Int,
        position: Int,
    ): String

    suspend fun cancelYouthPlayerSelection(id: Int): String

    suspend fun getYouthPlayerSelections(): String

    suspend fun getYouthPlayers(): String
}
