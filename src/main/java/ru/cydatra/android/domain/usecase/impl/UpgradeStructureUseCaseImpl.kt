/*
 * Asks StructureRepository, on the IO dispatcher, to upgrade the structure named by a
 * StructureTypes constant. It returns the server reply as plain text in a Result, or the thrown
 * exception as a failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.StructureRepository
import ru.cydatra.android.domain.usecase.UpgradeStructureUseCase
import ru.cydatra.android.model.structure.StructureTypes

class UpgradeStructureUseCaseImpl @Inject constructor(
    private val structureRepository: StructureRepository,
    private val dispatchers: AppDispatchers
) : UpgradeStructureUseCase {
    override suspend fun invoke(type: StructureTypes): Result<String> {
        return try {
            val response = withContext(dispatchers.io) {
                // Structure ids on the server are 1-based
                structureRepository.upgradeStructure(type.ordinal + 1)
            }
            // Jsoup.clean with Whitelist.none strips every tag and keeps only the text, so no
            // markup from the reply reaches the caller.
            Result.success(Jsoup.clean(response, Whitelist.none()))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
