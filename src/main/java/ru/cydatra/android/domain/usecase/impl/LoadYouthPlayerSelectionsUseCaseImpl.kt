/*
 * Fetches youth player selections on the IO dispatcher, then parses them on the calling
 * coroutine's context and returns the parsed map wrapped in a Result. An Exception from either the
 * fetch or the parse becomes Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.YouthPlayerSelectionListModelParser
import ru.cydatra.android.domain.repository.YouthPlayerRepository
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase
import ru.cydatra.android.model.structure.school.YouthPlayerSelection

class LoadYouthPlayerSelectionsUseCaseImpl @Inject constructor(
    private val youthPlayerRepository: YouthPlayerRepository,
    private val youthPlayerSelectionListModelParser: YouthPlayerSelectionListModelParser,
    private val dispatchers: AppDispatchers
) : LoadYouthPlayerSelectionsUseCase {

    override suspend fun invoke(): Result<Map<Int, ArrayList<YouthPlayerSelection>>> = try {
        // Only the repository fetch is moved to dispatchers.io, and withContext hands its value
        // back to the calling coroutine.
        val requestResult = withContext(dispatchers.io) {
            youthPlayerRepository.getYouthPlayerSelections()
        }

        // Parsing runs after withContext returns, so it uses the caller's dispatcher rather than
        // the IO one.
        val youthPlayerSelections = youthPlayerSelectionListModelParser.parse(requestResult)

        Result.success(youthPlayerSelections)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
