/*
 * Fetches the upgrade page for a structure type through the repository on the IO dispatcher and
 * reduces it to plain text. It returns the build time and cost as a two-element IntArray, [time,
 * cost], wrapped in Result. Known refusal notices become StructureUnavailableException or
 * StructureBuildException, a no-club page becomes SessionTimeoutException, and any other parse
 * failure becomes a RuntimeException. All of these, like every other exception, end up as
 * Result.failure instead of escaping.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.StructureRepository
import ru.cydatra.android.domain.usecase.LoadStructureUpgradeTimeAndCostUseCase
import ru.cydatra.android.model.network.SessionTimeoutException
import ru.cydatra.android.model.structure.StructureBuildException
import ru.cydatra.android.model.structure.StructureTypes
import ru.cydatra.android.model.structure.StructureUnavailableException

class LoadStructureUpgradeTimeAndCostUseCaseImpl @Inject constructor(
    private val structureRepository: StructureRepository,
    private val dispatchers: AppDispatchers
) : LoadStructureUpgradeTimeAndCostUseCase {

    override suspend fun invoke(type: StructureTypes): Result<IntArray> {
        return try {
            val response: String = withContext(dispatchers.io) {
                // The repository is passed the ordinal plus one, so the first StructureTypes
                // constant is requested as 1, the second as 2.
                this@LoadStructureUpgradeTimeAndCostUseCaseImpl.structureRepository.getUpgradeTimeAndCost(type.ordinal + 1)
            }
            // This is checked on the raw response before cleaning, so the notice is found whatever
            // markup surrounds it.
            if (response.contains("Инфраструктура в данный момент не работает.")) {
                throw StructureUnavailableException()
            }
            // Cleaning keeps only basic tags plus td. The td tags are then stripped by plain
            // replacement, leaving each cell's content as lines of text that the split turns into
            // indexed rows.
            val cleanedHtml = Jsoup.clean(response, Whitelist.basic().addTags("td"))
            val text = cleanedHtml
                .replace("<td>", "")
                .replace("</td>", "")
                .replace("<td/>", "")
                .trim { it <= ' ' }
            // Only trailing empty lines are dropped; empty lines in the middle stay and count
            // toward the fixed indices used below.
            val timeAndCost = text.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (text.contains("Ваш уровень Спортивной Базы не позволяет строить строения.")) {
                throw StructureBuildException(text)
            } else if (text.contains("Ваш уровень клубного центра не позволяет увеличивать вместимость стадиона.")) {
                throw StructureBuildException(text)
            } else {
                if (text.contains("Этот объект уже строится в клубе!!!")) {
                    val start = text.indexOf("Этот объект уже строится в клубе!!!")
                    // The exception message is the text from the notice onward, without the page
                    // text before it.
                    val message = text.substring(start)
                    throw StructureBuildException(message)
                } else {
                    var time: Int
                    var cost: Int
                    try {
                        // Each value is normalised by removing commas, a " $" suffix and
                        // non-breaking spaces. For example, "1,250 $" becomes "1250 $" and then
                        // "1250".
                        time = timeAndCost[6].replace(",", "").replace(" $", "").replace(
                            "\u00a0", ""
                        ).trim { it <= ' ' }.toInt()
                        cost = timeAndCost[8].replace(",", "").replace(" $", "").replace(
                            "\u00a0", ""
                        ).trim { it <= ' ' }.toInt()
                    } catch (ignore: Exception) {
                        // Fall back to the rows one position earlier
                        try {
                            // This second layout reads time at index 5 and cost at index 7. If
                            // either read fails, control falls through to the diagnosis below.
                            time = timeAndCost[5].replace(",", "").replace(" $", "").replace(
                                "\u00a0", ""
                            ).trim { it <= ' ' }.toInt()
                            cost = timeAndCost[7].replace(",", "").replace(" $", "").replace(
                                "\u00a0", ""
                            ).trim { it <= ' ' }.toInt()
                        } catch (e2: Exception) {
                            // The raw response is checked for the no-club notice only after both
                            // layouts fail, and that case is reported as a session timeout.
                            if (response.contains("У Вас нет клуба.")) {
                                throw SessionTimeoutException()
                            } else {
                                // The message carries both the raw response and the cleaned text,
                                // separated by "---".
                                throw RuntimeException(response + "\n---\n" + text)
                            }
                        }
                    }
                    Result.success(intArrayOf(time, cost))
                }
            }
        } catch (e: Exception) {
            // This catches everything thrown above, including the deliberate exceptions, so
            // callers only ever receive a Result.
            Result.failure(e)
        }
    }
}
