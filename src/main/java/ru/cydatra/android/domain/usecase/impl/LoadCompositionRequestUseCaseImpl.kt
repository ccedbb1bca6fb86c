/*
 * Loads a composition from a URL, first fetching the response body on the IO dispatcher, then
 * decoding its byte stream with the session data into a Composition. Network or decoding
 * exceptions become a failed Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.CompositionRepository
import ru.cydatra.android.domain.usecase.LoadCompositionRequestUseCase
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.composition.Composition

class LoadCompositionRequestUseCaseImpl @Inject constructor(
    private val compositionRepository: CompositionRepository,
    private val dispatchers: AppDispatchers
) : LoadCompositionRequestUseCase {

    override suspend fun invoke(
        sessionData: SessionData,
        url: String
    ): Result<Composition> {
        return try {
            val responseBody = withContext(dispatchers.io) {
                compositionRepository.loadRequest(url)
            }
            // Decoding runs after withContext returns, so on the caller's dispatcher. use closes
            // the stream even if decodeStream throws.
            val composition = responseBody.byteStream().use { inputStream ->
                Composition.decodeStream(inputStream, sessionData)
            }
            Result.success(composition)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
