/*
 * Closed set of outcomes for a tournament screen, so a when over it must cover the cup info,
 * supercup, table and error cases.
 */
package ru.cydatra.android.presentation.model.tournaments

import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.tables.Table

sealed class TournamentEvent {
    class CupInfoResult(val cupInfo: CupInfo) : TournamentEvent()
    /**
     * Supercup matches come as a nullable array of match arrays, so receivers must handle null
     * before reading them.
     */
    class SupercupResult(val supercup: Array<Array<Match>>?) : TournamentEvent()
    class TableResult(val table: Table?) : TournamentEvent()

    class Error(val error: Exception) : TournamentEvent()
}
