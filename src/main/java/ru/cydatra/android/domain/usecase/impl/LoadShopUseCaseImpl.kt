/*
 * Fetches the shop page on the IO dispatcher and turns its HTML into a Shop holding a supply count
 * and a price. An unavailable-shop notice becomes a ShopException, and every exception is returned
 * as Result.failure instead of thrown.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.ShopRepository
import ru.cydatra.android.domain.usecase.LoadShopUseCase
import ru.cydatra.android.model.structure.shop.Shop
import ru.cydatra.android.model.structure.shop.ShopException

class LoadShopUseCaseImpl @Inject constructor(
    private val shopRepository: ShopRepository,
    private val dispatchers: AppDispatchers
) : LoadShopUseCase {

    override suspend fun invoke(): Result<Shop> = try {
        val response =
            withContext(dispatchers.io) { shopRepository.loadShop(tovar = 1, cost = 1000) }

        // The page reports an unavailable shop as plain text instead of the table
        if (response.contains("риобретение товара в данный момент невозможно", ignoreCase = false)
            || response.contains(
                "магазин не работает, в нем идут строительные работы",
                ignoreCase = false
            )
        ) {
            // Whitelist.simpleText strips everything but basic inline formatting, so the message
            // keeps only the notice text.
            throw ShopException(Jsoup.clean(response, Whitelist.simpleText()))
        }

        val table = Jsoup.clean(
            response, Whitelist.basic().addTags("table", "tr", "td")
        )

        // Only table, row and cell tags survive cleaning, and cells are then read by position
        // alone.
        val elements = Jsoup.parse(table).getElementsByTag("td")

        val availableSuppliesCount = elements[2].text().toInt()
        // For example, "$1,000" becomes 1000; a missing cell or non-numeric text throws into the
        // failure branch.
        val price = elements[6].text().replace(",", "").replace("$", "").toInt()

        Result.success(Shop(availableSuppliesCount, price))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
