/*
 * Fetches federation comments from the repository on the IO dispatcher, parses the raw reply into
 * comments and wraps success or any thrown Exception in a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.CommentModelParser
import ru.cydatra.android.domain.repository.FederationRepository
import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase
import ru.cydatra.android.model.comment.Comment

class LoadFederationCommentsUseCaseImpl @Inject constructor(
    private val federationRepository: FederationRepository,
    private val commentModelParser: CommentModelParser,
    private val dispatchers: AppDispatchers,
) : LoadFederationCommentsUseCase {

    override suspend operator fun invoke(start: Int, part: Int): Result<List<Comment>> = try {
        val result = withContext(dispatchers.io) {
            federationRepository.getFederationComments(start, part)
        }
        // Parsing runs after withContext returns, so it runs on the caller's dispatcher; a parse
        // error also ends in Result.failure.
        Result.success(commentModelParser.parse(result))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
