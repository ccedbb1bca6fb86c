/*
 * Fetches the report of a qualifying-list match and delivers the result once to the UI.
 * loadGameReport shows the loader synchronously, then launches a coroutine that calls the use case
 * with the match's reportId, reportNat and mode. Both the success and failure paths hide the
 * loader first and then send a MatchQualifyListEvent through the channel behind events.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.qualify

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
import ru.cydatra.android.presentation.model.tournaments.qualify.MatchQualifyListEvent

@HiltViewModel
class MatchQualifyListViewModel @Inject constructor(
    private val loadMatchReportUseCase: LoadMatchReportUseCase
) : BaseViewModel() {

    /**
     * Rendezvous channel: send waits for a receiver, so an event produced while the screen is not
     * collecting is held until collection resumes.
     */
    private val mutableEvents = Channel<MatchQualifyListEvent>()
    val events: Flow<MatchQualifyListEvent> = mutableEvents.receiveAsFlow()

    fun loadGameReport(match: Match) {
        showLoading()
        // Each call launches its own coroutine, so taps in quick succession run concurrently and
        // send their events in whichever order they finish.
        modelScope.launch {
            loadMatchReportUseCase(
                match.reportId,
                match.reportNat,
                match.mode
            ).onSuccess {
                hideLoading()
                mutableEvents.send(MatchQualifyListEvent.MatchReportResult(it))
            }
            .onFailure {
                // Loader hiding precedes send on both paths since send may suspend until an event
                // is collected.
                hideLoading()
                mutableEvents.send(MatchQualifyListEvent.Error(it.toException()))
            }
        }
    }
}
