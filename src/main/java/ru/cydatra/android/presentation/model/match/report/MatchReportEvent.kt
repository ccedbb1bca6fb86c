/*
 * Closed event set: three variants carry a MatchReport, one a PressConference, and Error wraps an
 * Exception.
 */
package ru.cydatra.android.presentation.model.match.report

import ru.cydatra.android.model.match.report.MatchReport
import ru.cydatra.android.model.pressconference.PressConference

sealed class MatchReportEvent {
    class GameReportResult(val report: MatchReport) : MatchReportEvent()
    /**
     * Same payload as GameReportResult; only its type tells handlers apart.
     */
    class GameReportResult2(val report: MatchReport) : MatchReportEvent()
    class PressConferenceResult(val conference: PressConference) : MatchReportEvent()
    class GameReportForCupsResult(val report: MatchReport) : MatchReportEvent()
    class Error(val error: Exception) : MatchReportEvent()
}
