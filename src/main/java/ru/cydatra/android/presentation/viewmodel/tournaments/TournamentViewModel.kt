/*
 * Loads supercups, a federation table or cup info by launching the matching use case in
 * modelScope, and sends each outcome to the UI as one TournamentEvent. Each call shows the loading
 * indicator first and hides it in both the success and failure branches. All three loaders share
 * the one event channel, so their results reach the UI in the order they finish.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase
import ru.cydatra.android.domain.usecase.LoadSupercupsUseCase
import ru.cydatra.android.domain.usecase.LoadTableByFederationUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.tournaments.TournamentEvent

@HiltViewModel
class TournamentViewModel @Inject constructor(
    private val loadTableUseCase: LoadTableByFederationUseCase,
    private val loadCupInfoUseCase: LoadCupInfoUseCase,
    private val loadSupercupsUseCase: LoadSupercupsUseCase
) : BaseViewModel() {

    /**
     * Channel() is a rendezvous channel, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector, and no event is replayed.
     */
    private val mutableEvents = Channel<TournamentEvent>()
    val events: Flow<TournamentEvent> = mutableEvents.receiveAsFlow()

    fun loadSupercups() {
        showLoading()
        modelScope.launch {
            // The use case returns a Result. hideLoading runs before send, so the indicator clears
            // even if send then waits for a collector.
            loadSupercupsUseCase.invoke().onSuccess {
                hideLoading()
                mutableEvents.send(TournamentEvent.SupercupResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(TournamentEvent.Error(it.toException()))
            }
        }
    }

    fun loadTable(federationId: Int, language: String) {
        showLoading()
        modelScope.launch {
            loadTableUseCase.invoke(federationId, language).onSuccess {
                hideLoading()
                mutableEvents.send(TournamentEvent.TableResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(TournamentEvent.Error(it.toException()))
            }
        }
    }

    fun loadCupInfo(team: Team, season: Int) {
        showLoading()
        modelScope.launch {
            // The team's country is passed as its enum ordinal, so reordering that enum's
            // constants changes which cup is requested.
            loadCupInfoUseCase.invoke(team.country.ordinal, season).onSuccess {
                hideLoading()
                mutableEvents.send(TournamentEvent.CupInfoResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(TournamentEvent.Error(it.toException()))
            }
        }
    }
}
