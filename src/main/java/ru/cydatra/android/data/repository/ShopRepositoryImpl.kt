package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.ShopRepository

/**
 * Implementation of ShopRepository using LegionApiService.
 * Handles shop item retrieval and purchase operations.
 */
class ShopRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : ShopRepository {

    /**
     * Both arguments are forwarded in the same order; the raw response string is returned
     * unparsed.
     */
    override suspend fun loadShop(tovar: Int, cost: Int): String {
        return apiService.loadShop(tovar, cost)
    }

    /**
     * Any response from the purchase call is discarded, so callers learn of failure only through
     * exceptions.
     */
    override suspend fun buyInShop(tovar: Int, cost: Int) {
        apiService.buyInShop(tovar, cost)
    }
}
