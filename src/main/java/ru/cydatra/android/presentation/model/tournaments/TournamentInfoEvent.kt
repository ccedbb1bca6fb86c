/*
 * Sealed result type for tournament detail loading: each success case carries one payload (a group
 * table, combined tournament info, or a qualification result), and Error carries the exception.
 */
package ru.cydatra.android.presentation.model.tournaments

import ru.cydatra.android.domain.usecase.LoadMatchQualifyUseCase
import ru.cydatra.android.model.tournament.group.MatchGroupTable
import ru.cydatra.android.presentation.view.tournaments.TournamentAllInfo

sealed class TournamentInfoEvent {
    class MatchGroupTableResult(val result: MatchGroupTable) : TournamentInfoEvent()
    class TournamentAllInfoResult(val result: TournamentAllInfo) : TournamentInfoEvent()
    class QualityResult(val result: LoadMatchQualifyUseCase.QualifyResult) : TournamentInfoEvent()

    class Error(val error: Exception) : TournamentInfoEvent()
}
