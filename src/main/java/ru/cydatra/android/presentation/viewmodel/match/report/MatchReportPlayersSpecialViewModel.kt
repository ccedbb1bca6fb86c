/*
 * Loads a single player or team for a match report screen and hands each outcome to the UI as a
 * one-shot event. Each load shows the loading indicator, runs its use case in modelScope, hides
 * the indicator on both outcomes, then sends a result or error event.
 */
package ru.cydatra.android.presentation.viewmodel.match.report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadPlayerUseCase
import ru.cydatra.android.domain.usecase.LoadTeamUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.match.report.MatchReportPlayersSpecialEvent

@HiltViewModel
class MatchReportPlayersSpecialViewModel @Inject constructor(
    private val loadPlayerUseCase: LoadPlayerUseCase,
    private val loadTeamUseCase: LoadTeamUseCase,
) : BaseViewModel() {

    /**
     * Created without a capacity, so it is a rendezvous channel: send suspends until a collector
     * takes the event, holding it rather than dropping it.
     */
    private val mutableEvents = Channel<MatchReportPlayersSpecialEvent>()

    /**
     * With receiveAsFlow, each event goes to only one collector, even when several collect at
     * once.
     */
    val events: Flow<MatchReportPlayersSpecialEvent> = mutableEvents.receiveAsFlow()

    fun loadPlayer(id: Int) {
        showLoading()
        modelScope.launch {
            // The indicator is hidden before send, so it clears even while send waits for a
            // collector.
            loadPlayerUseCase.invoke(id).onSuccess { result ->
                hideLoading()
                mutableEvents.send(MatchReportPlayersSpecialEvent.PlayerResult(result))
            }.onFailure {
                hideLoading()
                mutableEvents.send(MatchReportPlayersSpecialEvent.Error(it.toException()))
            }
        }
    }

    fun loadTeam(id: Int, language: String) {
        showLoading()
        modelScope.launch {
            // The use case takes the language first and the id second, the reverse of this
            // method's parameters.
            loadTeamUseCase.invoke(language, id).onSuccess { result ->
                hideLoading()
                mutableEvents.send(MatchReportPlayersSpecialEvent.TeamResult(result))
            }.onFailure {
                hideLoading()
                mutableEvents.send(MatchReportPlayersSpecialEvent.Error(it.toException()))
            }
        }
    }
}
