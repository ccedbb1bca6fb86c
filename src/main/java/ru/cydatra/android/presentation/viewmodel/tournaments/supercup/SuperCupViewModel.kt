/*
 * Requests the report for a super cup match and publishes the outcome as a single event.
 * loadGameReport turns on the loader, then in a coroutine calls the use case with the match's
 * reportId, reportNat and mode. Success and failure each hide the loader and then send either a
 * MatchReportResult or an Error, read by the UI through events.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.supercup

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
import ru.cydatra.android.presentation.model.tournaments.supercup.SuperCupEvent

@HiltViewModel
class SuperCupViewModel @Inject constructor(
    private val loadMatchReportUseCase: LoadMatchReportUseCase
) : BaseViewModel() {

    /**
     * Default capacity is zero, so send blocks the launching coroutine until a collector of events
     * receives the event.
     */
    private val mutableEvents = Channel<SuperCupEvent>()
    /**
     * receiveAsFlow delivers each event once, to a single collector; a second collector does not
     * get a copy.
     */
    val events: Flow<SuperCupEvent> = mutableEvents.receiveAsFlow()

    fun loadGameReport(match: Match) {
        showLoading()
        modelScope.launch {
            loadMatchReportUseCase(
                match.reportId,
                match.reportNat,
                match.mode
            ).onSuccess {
                hideLoading()
                mutableEvents.send(SuperCupEvent.MatchReportResult(it))
            }
            .onFailure {
                // Converted with toException before wrapping, and the loader is hidden first so it
                // does not wait on a possibly suspended send.
                hideLoading()
                mutableEvents.send(SuperCupEvent.Error(it.toException()))
            }
        }
    }
}
