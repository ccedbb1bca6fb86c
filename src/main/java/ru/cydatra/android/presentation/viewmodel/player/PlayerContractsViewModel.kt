/*
 * Loads a player's contract and dismisses a player, and reports each outcome to the screen as a
 * one-off event. Each public call shows loading and launches a coroutine in modelScope that runs a
 * use case. It then hides loading and sends one event, either a result or Error. Sends only finish
 * once the UI collects events.
 */
package ru.cydatra.android.presentation.viewmodel.player

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.FirePlayer2UseCase
import ru.cydatra.android.domain.usecase.UpdateTeamPlayerUseCase
import ru.cydatra.android.domain.usecase.ViewPlayerContractUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.player.PlayerContractsEvent

@HiltViewModel
class PlayerContractsViewModel @Inject constructor(
    private val viewPlayerContractUseCase: ViewPlayerContractUseCase,
    private val firePlayer2UseCase: FirePlayer2UseCase,
    private val updateTeamPlayerUseCase: UpdateTeamPlayerUseCase,
) : BaseViewModel() {
    /**
     * Default rendezvous channel: send suspends until a collector takes the event, so an event
     * waits for the UI rather than being dropped.
     */
    private val mutableEvents = Channel<PlayerContractsEvent>()

    /**
     * receiveAsFlow hands each event to only one collector, even if several collect at once.
     */
    val events: Flow<PlayerContractsEvent> = mutableEvents.receiveAsFlow()

    /**
     * Sends ContractResult with the loaded contract, or Error with the failure converted by
     * toException.
     */
    fun showContract(playerId: Int) {
        showLoading()
        modelScope.launch {
            viewPlayerContractUseCase(playerId)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(PlayerContractsEvent.ContractResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(PlayerContractsEvent.Error(it.toException()))
                }
        }
    }

    /**
     * Runs two steps in order: dismiss the player, then update the team for the same player id.
     * The update runs only if the dismissal succeeds. If the update fails, the result is Error
     * even though the dismissal already went through.
     */
    fun fire2(team: Team, playerId: Int) {
        showLoading()
        modelScope.launch {
            firePlayer2UseCase(playerId)
                .onSuccess { message ->
                    hideLoading()
                    updateTeamPlayerUseCase(team, playerId)
                        .onSuccess {
                            hideLoading()
                            // Carries the message returned by the dismissal step, not the update's
                            // result.
                            mutableEvents.send(PlayerContractsEvent.Fire2Result(message))
                        }
                        .onFailure {
                            hideLoading()
                            mutableEvents.send(PlayerContractsEvent.Error(it.toException()))
                        }
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(PlayerContractsEvent.Error(it.toException()))
                }
        }
    }
}
