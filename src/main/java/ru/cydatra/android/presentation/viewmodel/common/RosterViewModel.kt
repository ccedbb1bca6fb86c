/*
 * Loads roster-screen data through injected use cases and reports each outcome as a one-shot
 * RosterEvent on a flow backed by a channel. Every public method shows the loading indicator
 * before launching in modelScope. It hides the indicator in both the success and failure branches
 * before sending an event, so the indicator is cleared whichever way the result comes back.
 * Failures are converted with toException and sent as RosterEvent.Error. Only updateServerState
 * changes shared state, writing generation and server state into the injected SessionData.
 */
package ru.cydatra.android.presentation.viewmodel.common

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadFriendlyAppointmentUseCase
import ru.cydatra.android.domain.usecase.LoadFutureGamesUseCase
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase
import ru.cydatra.android.domain.usecase.LoadTrainingAppointmentUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.presentation.model.common.RosterEvent

@HiltViewModel
class RosterViewModel @Inject constructor(
    private val loadFriendlyAppointmentUseCase: LoadFriendlyAppointmentUseCase,
    private val loadTrainingAppointmentUseCase: LoadTrainingAppointmentUseCase,
    private val loadFutureGamesUseCase: LoadFutureGamesUseCase,
    private val loadServerStateUseCase: LoadServerStateUseCase,
    private val loadGenerationUseCase: LoadGenerationUseCase,
    private val loadMatchReportUseCase: LoadMatchReportUseCase,
    private val sessionData: SessionData
) : BaseViewModel() {

    /**
     * The default rendezvous capacity makes each send suspend the launching coroutine until a
     * collector takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val mutableEvents = Channel<RosterEvent>()
    val events: Flow<RosterEvent> = mutableEvents.receiveAsFlow()

    fun loadFriendlyAppointment() {
        showLoading()
        modelScope.launch {
            loadFriendlyAppointmentUseCase()
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(RosterEvent.FriendlyAppointmentResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(RosterEvent.Error(it.toException()))
                }
        }
    }

    fun loadTrainingAppointment() {
        showLoading()
        modelScope.launch {
            loadTrainingAppointmentUseCase()
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(RosterEvent.TrainingAppointmentResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(RosterEvent.Error(it.toException()))
                }
        }
    }

    /**
     * The language argument is passed unchanged to the use case; the same holds for
     * updateServerState.
     */
    fun loadFutureGames(language: String) {
        showLoading()
        modelScope.launch {
            loadFutureGamesUseCase(language)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(RosterEvent.FutureGamesResult(it))
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(RosterEvent.Error(it.toException()))
                }
        }
    }

    fun updateServerState(language: String) {
        showLoading()
        modelScope.launch {
            // The generation is requested with the session's current server state and team, before
            // the new server state is fetched. It therefore reflects the state held before this
            // refresh. On failure the coroutine returns here, and the server state is never
            // requested.
            val generation = loadGenerationUseCase(
                serverState = sessionData.serverState,
                team = sessionData.team
            ).getOrElse {
                hideLoading()
                mutableEvents.send(RosterEvent.Error(it.toException()))
                return@launch
            }
            sessionData.generation.updateFrom(generation)

            loadServerStateUseCase(language)
                .onSuccess {
                    hideLoading()

                    // The new state is stored before ServerStateResult is sent, so a collector
                    // reacting to the event reads the fresh value from sessionData. The event
                    // itself carries no payload.
                    sessionData.serverState = it
                    mutableEvents.send(RosterEvent.ServerStateResult)
                }.onFailure {
                    hideLoading()
                    mutableEvents.send(RosterEvent.Error(it.toException()))
                }
        }
    }

    fun loadGameReport(match: Match) {
        showLoading()
        modelScope.launch {
            // The report is addressed only by the match's reportId, reportNat and mode fields.
            loadMatchReportUseCase.invoke(
                id = match.reportId,
                nat = match.reportNat,
                mode = match.mode
            ).onSuccess {
                hideLoading()
                mutableEvents.send(RosterEvent.MatchReportResult(report = it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(RosterEvent.Error(it.toException()))
            }
        }
    }
}
