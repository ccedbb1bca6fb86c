/*
 * Fetches a press conference by id and Nat through a use case and reports the outcome as a
 * one-shot event. loadPressConference shows the loading indicator and launches in modelScope. On
 * either outcome it hides the indicator and then sends a PressConferenceResult or an Error built
 * with toException.
 */
package ru.cydatra.android.presentation.viewmodel.match.report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.presentation.model.match.report.MatchReportMainEvent

@HiltViewModel
class MatchReportMainViewModel @Inject constructor(
    private val loadPressConferenceUseCase: LoadPressConferenceUseCase
) : BaseViewModel() {

    /**
     * This channel has no capacity argument, so send suspends until the collector of events takes
     * the item. Each item goes to only one collector.
     */
    private val mutableEvents = Channel<MatchReportMainEvent>()
    val events: Flow<MatchReportMainEvent> = mutableEvents.receiveAsFlow()

    fun loadPressConference(id: Int, nat: Nat) {
        showLoading()
        modelScope.launch {
            loadPressConferenceUseCase(id, nat)
                .onSuccess {
                    // The indicator is hidden before the suspending send, so it clears even if no
                    // collector is active yet.
                    hideLoading()
                    mutableEvents.send(MatchReportMainEvent.PressConferenceResult(it))
                }
                .onFailure {
                    // Failures here are not logged; they are only converted and forwarded as an
                    // Error event.
                    hideLoading()
                    mutableEvents.send(MatchReportMainEvent.Error(it.toException()))
                }
        }
    }
}
