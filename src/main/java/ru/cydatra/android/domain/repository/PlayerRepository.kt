/*
 * Declares suspending player operations: firing, loading details, trainings and transfer data,
 * awards, transfer offers and contracts, each returning a string.
 */
package ru.cydatra.android.domain.repository

interface PlayerRepository {
    suspend fun firePlayer(playerId: Int, type: Int): String

    /**
     * Takes the same arguments as firePlayer.
     */
    suspend fun firePlayer2(playerId: Int, type: Int): String
    suspend fun getPlayer(id: Int): String

    suspend fun getPlayerTrainings(): String

    suspend fun getPlayerTransferInfo(id: Int): String

    suspend fun getPlayerTransfers(status: Int, sort: Int, page: Int): String

    suspend fun givePlayerAward(playerId: Int, moral: Int): String

    suspend fun sendTransferOffer(playerId: Int, comment: String, money: Int): String

    suspend fun signPlayerContract(
        playerId: Int,
        type: Int,
        term: Int,
        salary: Int,
    ): String

    /**
     * Training updates are sent as a mutable map of string keys to string values.
     */
    suspend fun updatePlayerTrainings(params: MutableMap<String, String>): String

    suspend fun viewContract(playerId: Int, type: Int): String
}
