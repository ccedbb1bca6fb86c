/*
 * Sealed event set with two outcomes: a loaded PressConference, or an Error wrapping the
 * Exception.
 */
package ru.cydatra.android.presentation.model.match.report

import ru.cydatra.android.model.pressconference.PressConference

sealed class MatchReportMainEvent {
    class PressConferenceResult(val conference: PressConference) : MatchReportMainEvent()
    class Error(val error: Exception) : MatchReportMainEvent()
}
