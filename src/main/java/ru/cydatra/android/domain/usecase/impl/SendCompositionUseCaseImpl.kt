/*
 * Uploads a composition file for a future match and returns the repository's reply unchanged, with
 * no HTML cleaning.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.CompositionRepository
import ru.cydatra.android.domain.usecase.SendCompositionUseCase
import ru.cydatra.android.model.match.MatchFuture

/**
 * Реализация [SendCompositionUseCase].
 *
 * Вызывает compositionRepository.uploadCompositionFile().
 * Результат: строка ответа репозитория.
 */
class SendCompositionUseCaseImpl @Inject constructor(
    private val compositionRepository: CompositionRepository,
    private val dispatchers: AppDispatchers,
) : SendCompositionUseCase {

    override suspend operator fun invoke(
        match: MatchFuture,
        filePath: String,
    ): Result<String> = try {
        val response = withContext(dispatchers.io) {
            // The upload runs on the IO dispatcher, and filePath is passed on as given, with no
            // check here that the file exists.
            compositionRepository.uploadCompositionFile(match, filePath)
        }
        Result.success(response)
    } catch (e: Exception) {
        // Exceptions from the upload are wrapped in a failed Result instead of being rethrown to
        // the caller.
        Result.failure(e)
    }
}
