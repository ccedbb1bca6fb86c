/*
 * Makes a shop purchase of the given amount at the given cost through the repository on the IO
 * dispatcher, and ignores anything the repository returns.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.ShopRepository
import ru.cydatra.android.domain.usecase.BuyInShopUseCase

class BuyInShopUseCaseImpl @Inject constructor(
    private val shopRepository: ShopRepository,
    private val dispatchers: AppDispatchers
) : BuyInShopUseCase {
    override suspend operator fun invoke(amount: Int, cost: Int): Result<Unit> = try {
        withContext(dispatchers.io) {
            shopRepository.buyInShop(amount, cost)
            // Returning Unit here keeps the block's type fixed, whatever buyInShop returns.
            Unit
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
