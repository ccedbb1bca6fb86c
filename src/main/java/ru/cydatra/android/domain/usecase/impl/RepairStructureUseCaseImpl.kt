/*
 * Sends a repair request for a structure with a percentage and returns the server's reply as plain
 * text. The reply is checked for a success word. On success, the passed structure's damage is
 * lowered in place. Any exception is returned as a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.StructureRepository
import ru.cydatra.android.domain.usecase.RepairStructureUseCase
import ru.cydatra.android.model.structure.Structure

class RepairStructureUseCaseImpl @Inject constructor(
    private val structureRepository: StructureRepository,
    private val dispatchers: AppDispatchers,
) : RepairStructureUseCase {

    override suspend fun invoke(structure: Structure, percent: Int): Result<String> {
        return try {
            val rawData = withContext(dispatchers.io) {
                // Structure types are numbered from 1 on the server side
                structureRepository.repairStructure(structure.type.ordinal + 1, percent)
            }
            // The empty whitelist strips every HTML tag, so markup cannot split the success word
            // or appear in the returned message.
            val message = Jsoup.clean(rawData, Whitelist.none())
            // A successful repair is reported with this word in the response text
            if (message.contains("отремонтировано")) {
                // Mutates the caller's object, so the caller sees the new value without reloading.
                // For example, damage 30 repaired by 10 leaves 20.
                structure.damage = structure.damage - percent
            }
            Result.success(message)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
