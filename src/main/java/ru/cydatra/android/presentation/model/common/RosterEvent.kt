/*
 * Sealed set of outcomes: appointments tagged as training or friendly, future games, a match
 * report, or an exception.
 */
package ru.cydatra.android.presentation.model.common

import ru.cydatra.android.model.appointment.Appointments
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.match.report.MatchReport

sealed class RosterEvent {
    /**
     * A payload-free singleton: receivers match it by type alone, and every emission is the same
     * instance.
     */
    object ServerStateResult: RosterEvent()
    class TrainingAppointmentResult(val appointment: Appointments): RosterEvent()
    class FriendlyAppointmentResult(val appointment: Appointments): RosterEvent()
    class FutureGamesResult(val games: List<MatchFuture>): RosterEvent()
    class MatchReportResult(val report: MatchReport): RosterEvent()
    class Error(val error: Exception): RosterEvent()
}
