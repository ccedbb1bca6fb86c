package ru.cydatra.android.domain.usecase

/**
 * UseCase для покупки товара в магазине
 */
interface BuyInShopUseCase {
    /**
     * Carries no payload on success, so callers only learn whether the purchase succeeded.
     */
    suspend operator fun invoke(amount: Int, cost: Int): Result<Unit>
}
