/*
 * Loads a team's structures by fetching raw data from the repository, then turning it into
 * Structure models with the list parser, and reports the outcome as a Result instead of throwing.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.StructureListModelParser
import ru.cydatra.android.domain.repository.StructureRepository
import ru.cydatra.android.domain.usecase.LoadStructuresUseCase
import ru.cydatra.android.model.structure.Structure

/**
 * Implement use case of structures list
 *
 */
class LoadStructuresUseCaseImpl @Inject constructor(
    private val structureRepository: StructureRepository,
    private val structureListModelParser: StructureListModelParser,
    private val dispatchers: AppDispatchers
) : LoadStructuresUseCase {

    /**
     * Loads structure list
     * @return list of structures
     */
    override suspend operator fun invoke(teamId: Int): Result<List<Structure>> = try {
        // The fetch runs on the IO dispatcher, and the parse runs back on the calling context.
        withContext(dispatchers.io) { structureRepository.getStructures(teamId) }
            .run { Result.success(structureListModelParser.parse(this)) }
    } catch (e: Exception) {
        // Any Exception from fetching or parsing becomes a failed Result, and cancellation is
        // caught here too.
        Result.failure(e)
    }
}
