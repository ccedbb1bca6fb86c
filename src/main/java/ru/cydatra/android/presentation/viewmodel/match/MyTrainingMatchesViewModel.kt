/*
 * Loads a team's training matches and a single match's report through two use cases, and reports
 * each outcome as a one-shot event that the screen collects from events. Each method launches a
 * coroutine, branches on the returned result, and sends either a data event or an Error event
 * built with toException. Only the report load toggles the shared loading indicator.
 */
package ru.cydatra.android.presentation.viewmodel.match

import androidx.lifecycle.viewModelScope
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
import ru.cydatra.android.domain.usecase.LoadMyTrainingMatchesUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.match.MyTrainingMatchesEvent
import timber.log.Timber

@HiltViewModel
class MyTrainingMatchesViewModel @Inject constructor(
    private val loadMyTrainingMatchesUseCase: LoadMyTrainingMatchesUseCase,
    private val loadMatchReportUseCase: LoadMatchReportUseCase
) : BaseViewModel() {

    /**
     * This channel has no capacity argument, so send suspends until a collector takes the event.
     * Through receiveAsFlow, each event goes to exactly one collector and is consumed once.
     */
    private val mutableEvents = Channel<MyTrainingMatchesEvent>()
    val events: Flow<MyTrainingMatchesEvent> = mutableEvents.receiveAsFlow()

    fun loadTrainingResults(team: Team) {
        viewModelScope.launch {
            loadMyTrainingMatchesUseCase(team)
                .onSuccess {
                    mutableEvents.send(MyTrainingMatchesEvent.GamesResult(it))
                }
                .onFailure {
                    // A failure to load the match list is logged before it becomes an Error event;
                    // the report path does not log.
                    Timber.e(it)
                    mutableEvents.send(MyTrainingMatchesEvent.Error(it.toException()))
                }
        }
    }

    fun loadGameReport(match: Match) {
        // The loading indicator is shown before launch, and each branch below hides it. This keeps
        // it paired on success and on failure.
        showLoading()
        modelScope.launch {
            loadMatchReportUseCase(match.reportId, match.reportNat, match.mode)
                .onSuccess {
                    // hideLoading runs before send, so the indicator clears even while send waits
                    // for a collector.
                    hideLoading()
                    mutableEvents.send(MyTrainingMatchesEvent.MatchReportResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(MyTrainingMatchesEvent.Error(it.toException()))
                }
        }
    }
}
