/*
 * Forwards player operations to LegionApiService one to one and returns raw string responses.
 * These cover profile and training reads, transfer listings and offers, awards, contracts and
 * dismissal. The class holds no state beyond the injected service, so the calls are independent of
 * each other.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.PlayerRepository

class PlayerRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : PlayerRepository {

    override suspend fun getPlayer(id: Int): String =
        apiService.loadPlayer(id)

    override suspend fun getPlayerTrainings(): String =
        apiService.loadPlayerTrainings()

    override suspend fun getPlayerTransfers(status: Int, sort: Int, page: Int): String =
        apiService.loadPlayerTransfers(status, sort, page)

    override suspend fun getPlayerTransferInfo(id: Int): String =
        apiService.loadPlayerTransferInfo(id)

    /**
     * The caller's mutable map is handed to the service as the same instance, so the service
     * receives whatever entries it holds when the call is made.
     */
    override suspend fun updatePlayerTrainings(params: MutableMap<String, String>): String =
        apiService.updateTrainings(params)

    override suspend fun sendTransferOffer(playerId: Int, comment: String, money: Int): String =
        apiService.sendTransferOffer(playerId, comment, money)

    override suspend fun givePlayerAward(playerId: Int, moral: Int): String =
        apiService.givePlayerAward(playerId, moral)

    override suspend fun signPlayerContract(playerId: Int, type: Int, term: Int, salary: Int): String =
        apiService.signPlayerContract(playerId, type, term, salary)

    /**
     * firePlayer and firePlayer2 take the same arguments but call different service methods.
     */
    override suspend fun firePlayer(playerId: Int, type: Int): String =
        apiService.firePlayer(playerId, type)

    override suspend fun firePlayer2(playerId: Int, type: Int): String =
        apiService.firePlayer2(playerId, type)

    /**
     * Despite its verb-first name, this only reads contract details for the given player and type.
     */
    override suspend fun viewContract(playerId: Int, type: Int): String =
        apiService.viewPlayerContract(playerId, type)

}
