/*
 * Loads a cup match report by id and mode. The repository call runs on the IO dispatcher, and
 * parsing into a MatchReport happens after withContext returns, on the caller's dispatcher. An
 * exception from either step comes back as Result.failure, so callers must inspect the Result
 * rather than rely on a throw.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchReportModelParser
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.usecase.LoadMatchReportForCupsUseCase
import ru.cydatra.android.model.match.report.MatchReport

internal class LoadMatchReportForCupsUseCaseImpl @Inject constructor(
    private val matchRepository: MatchRepository,
    private val matchReportModelParser: MatchReportModelParser,
    private val dispatchers: AppDispatchers
) : LoadMatchReportForCupsUseCase {

    override suspend operator fun invoke(id: Int, mode: Int): Result<MatchReport> {
        return try {
            // withContext suspends until the IO block returns, so the response is complete before
            // parsing starts.
            val response = withContext(dispatchers.io) {
                matchRepository.getMatchReportForCups(
                    id = id, mode = mode
                )
            }

            val matchReport = matchReportModelParser.parse(response)
            Result.success(matchReport)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
