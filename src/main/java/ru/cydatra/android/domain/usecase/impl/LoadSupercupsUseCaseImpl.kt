/*
 * Fetches supercup data from the match repository on the IO dispatcher and parses the response
 * into a two-level array of matches. Either the parsed array or any exception thrown along the way
 * is returned as a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.SupercupModelParser
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.usecase.LoadSupercupsUseCase
import ru.cydatra.android.model.match.Match

class LoadSupercupsUseCaseImpl @Inject constructor(
    private val matchRepository: MatchRepository,
    private val supercupModelParser: SupercupModelParser,
    private val dispatchers: AppDispatchers
) : LoadSupercupsUseCase {
    override suspend operator fun invoke(): Result<Array<Array<Match>>> {
        return try {
            // Only the repository call moves to the IO dispatcher; the parsing below runs in the
            // caller's coroutine context.
            val response = withContext(dispatchers.io) {
                matchRepository.getSupercup()
            }
            Result.success(supercupModelParser.parse(response))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
