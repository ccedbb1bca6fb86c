/*
 * Same result type as LoadMatchReportForCupsUseCase, but invoke also needs a Nat between the id
 * and the mode.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.team.Nat

/**
 * UseCase для загрузки репорта матча
 */
interface LoadMatchReportUseCase {
    suspend operator fun invoke(id: Int, nat: Nat, mode: Int): Result<MatchReport>
}
