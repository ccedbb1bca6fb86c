/*
 * Fetches a player's contract page on the IO dispatcher, rejects empty or refusal pages, then cuts
 * the HTML down to table markup and reads term and salary from fixed cells. Every exception,
 * including parse errors, comes back as Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import android.text.TextUtils

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import org.jsoup.select.Elements

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.PlayerRepository
import ru.cydatra.android.domain.usecase.ViewPlayerContractUseCase
import ru.cydatra.android.model.network.SessionTimeoutException
import ru.cydatra.android.model.player.ContractSigningCurrentlyProhibitedException
import ru.cydatra.android.model.player.DoesntWantNewContractException

import timber.log.Timber

class ViewPlayerContractUseCaseImpl @Inject constructor(
    private val playerRepository: PlayerRepository,
    private val dispatchers: AppDispatchers,
) : ViewPlayerContractUseCase {

    override suspend fun invoke(playerId: Int): Result<IntArray> {
        return try {
            val response = withContext(dispatchers.io) {
                playerRepository.viewContract(playerId, 0)
            }
            // An empty body is treated as an expired session.
            if (TextUtils.isEmpty(response)) {
                throw SessionTimeoutException()
            }
            // Each refusal phrase maps to its own exception before any parsing.
            if (response.contains("не хочет сейчас заключать новый контракт")) {
                throw DoesntWantNewContractException()
            }
            if (response.contains("Подписание контрактов в данный момент запрещено")) {
                throw ContractSigningCurrentlyProhibitedException()
            }
            // Keeping table, tr and td lets rows and cells be picked by position.
            val cleaned: String = Jsoup.clean(response, Whitelist.simpleText().addTags("table", "tr", "td"))
            val trList: Elements = Jsoup.parse(cleaned).getElementsByTag("tr")

            // Too few rows is only logged; the lookup below then fails and reports the page.
            if (trList.size < 2) {
                Timber.d(response)
            }

            try {
                // The term is in the second row's second cell, e.g. "3 ИД" becomes 3.
                val termString = trList[1].child(1).text().replace(" ИД", "")

                val salaryString = trList[2].child(1).text().replace(" \$", "")
                Result.success(intArrayOf(termString.toInt(), salaryString.toInt()))
            } catch (exception: IndexOutOfBoundsException) {
                throw RuntimeException("$response\n---\n$cleaned")
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
