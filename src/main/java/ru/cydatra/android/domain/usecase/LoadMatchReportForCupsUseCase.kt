/*
 * Suspending contract that maps a match id and an Int mode to a MatchReport Result.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.report.MatchReport

interface LoadMatchReportForCupsUseCase {
    suspend operator fun invoke(id: Int, mode: Int): Result<MatchReport>
}
