/*
 * Fetches press conferences for a given start value from the repository on the IO dispatcher, then
 * converts them with the list parser. Any exception thrown while fetching or parsing comes back as
 * a failed Result instead of propagating to the caller.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser
import ru.cydatra.android.domain.repository.PressConferenceRepository
import ru.cydatra.android.domain.usecase.LoadPressConferencesUseCase
import ru.cydatra.android.model.pressconference.PressConference

class LoadPressConferencesUseCaseImpl @Inject constructor(
    private val repo: PressConferenceRepository,
    private val pressConferenceListModelParser: PressConferenceListModelParser,
    private var dispatchers: AppDispatchers
) : LoadPressConferencesUseCase {

    override suspend fun invoke(start: Int): Result<List<PressConference>> {
        return try {
            // Only the repository call switches to the IO dispatcher. Parsing below runs in the
            // caller's coroutine context.
            val pressConferences = withContext(dispatchers.io) {
                repo.getPressConferences(start)
            }
            Result.success(pressConferenceListModelParser.parse(pressConferences))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
