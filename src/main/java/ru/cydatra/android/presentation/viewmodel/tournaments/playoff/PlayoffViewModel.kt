/*
 * Loads a match report for a chosen match and hands the outcome to the screen as a one-shot event.
 * loadGameReport shows the loader, then in a coroutine passes the match's reportId, reportNat and
 * mode to the use case. On either outcome it hides the loader and sends a MatchReportResult or an
 * Error into the channel exposed through events.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.playoff

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.presentation.model.tournaments.playoff.PlayoffEvent

@HiltViewModel
class PlayoffViewModel @Inject constructor(
    private val loadMatchReportUseCase: LoadMatchReportUseCase
) : BaseViewModel() {

    /**
     * Built with the default rendezvous capacity, so each send suspends the coroutine until a
     * collector of events takes the event; nothing is dropped while no one collects.
     */
    private val mutableEvents = Channel<PlayoffEvent>()
    /**
     * receiveAsFlow gives each event to just one collector, so two concurrent collectors split the
     * events instead of both seeing them.
     */
    val events: Flow<PlayoffEvent> = mutableEvents.receiveAsFlow()

    fun loadGameReport(match: Match) {
        showLoading()
        modelScope.launch {
            loadMatchReportUseCase(
                match.reportId,
                match.reportNat,
                match.mode
            ).onSuccess {
                // Hidden before send, because send can stay suspended while nothing collects and
                // the loader would otherwise remain shown.
                hideLoading()
                mutableEvents.send(PlayoffEvent.MatchReportResult(it))
            }
            .onFailure {
                hideLoading()
                mutableEvents.send(PlayoffEvent.Error(it.toException()))
            }
        }
    }
}
