/*
 * Declares loading and buying a shop item; buying returns nothing.
 */
package ru.cydatra.android.domain.repository

interface ShopRepository {
    suspend fun buyInShop(tovar: Int, cost: Int)

    suspend fun loadShop(tovar: Int, cost: Int): String
}
