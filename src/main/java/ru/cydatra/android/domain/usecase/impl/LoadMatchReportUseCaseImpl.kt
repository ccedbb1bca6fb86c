/*
 * Loads a match report for an id, a Nat and a mode. The fetch runs on the IO dispatcher, and
 * parsing happens back on the caller's dispatcher. An exception from either the fetch or the parse
 * is returned as Result.failure.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.MatchReportModelParser
import ru.cydatra.android.domain.repository.MatchRepository
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.team.Nat

internal class LoadMatchReportUseCaseImpl @Inject constructor(
    private val matchRepository: MatchRepository,
    private val matchReportModelParser: MatchReportModelParser,
    private val dispatchers: AppDispatchers
) : LoadMatchReportUseCase {

    override suspend operator fun invoke(id: Int, nat: Nat, mode: Int): Result<MatchReport> {
        return try {
            val response = withContext(dispatchers.io) {
                // Nat reaches the repository only as its ordinal, so the first constant is sent as
                // 0, the second as 1, and reordering Nat's constants changes the value sent.
                matchRepository.getMatchReport(
                    id = id, nat = nat.ordinal, mode = mode
                )
            }

            val matchReport = matchReportModelParser.parse(response)
            Result.success(matchReport)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
