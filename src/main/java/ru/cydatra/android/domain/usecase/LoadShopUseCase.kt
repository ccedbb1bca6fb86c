package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.structure.shop.Shop

/**
 * UseCase для загрузки магазина
 */
interface LoadShopUseCase {
    /**
     * Takes no parameters, so the whole shop is loaded in one call.
     */
    suspend operator fun invoke(): Result<Shop>
}
