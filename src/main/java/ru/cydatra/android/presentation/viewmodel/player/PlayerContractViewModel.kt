/*
 * Handles the contract actions for a player (signing, firing, and a second firing path that also
 * updates the team). Each action shows loading, runs its use case in modelScope, hides loading,
 * and sends a result or Error event through one shared channel. The screen reads that channel
 * through events. Because every action sends into the same channel, results from actions started
 * close together reach the collector in the order their coroutines send.
 */
package ru.cydatra.android.presentation.viewmodel.player

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.FirePlayer2UseCase
import ru.cydatra.android.domain.usecase.FirePlayerUseCase
import ru.cydatra.android.domain.usecase.SignPlayerContractUseCase
import ru.cydatra.android.domain.usecase.UpdateTeamPlayerUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.player.PlayerContractEvent

@HiltViewModel
class PlayerContractViewModel @Inject constructor(
    private val signPlayerContractUseCase: SignPlayerContractUseCase,
    private val firePlayerUseCase: FirePlayerUseCase,
    private val firePlayer2UseCase: FirePlayer2UseCase,
    private val updateTeamPlayerUseCase: UpdateTeamPlayerUseCase,
) : BaseViewModel() {

    /**
     * No capacity is given, so each send suspends until the single collector of events receives
     * it.
     */
    private val mutableEvents: Channel<PlayerContractEvent> = Channel()
    val events: Flow<PlayerContractEvent> = mutableEvents.receiveAsFlow()

    /**
     * term and salary go to the use case unchanged, with no checks here.
     */
    fun signContract(playerId: Int, term: Int, salary: Int) {
        with(modelScope) {
            showLoading()
            launch {
                // On success the SignResult carries the use case result as is; any failure becomes
                // an Error event built with toException.
                signPlayerContractUseCase(playerId, term, salary).onSuccess { result ->
                    hideLoading()
                    mutableEvents.send(PlayerContractEvent.SignResult(result))
                }.onFailure { throwable ->
                    hideLoading()
                    mutableEvents.send(PlayerContractEvent.Error(throwable.toException()))
                }
            }
        }
    }

    fun fire(playerId: Int) {
        with(modelScope) {
            showLoading()
            launch {
                // A failure produces the same Error type used by the other actions, so the
                // collector cannot tell which action failed from the event alone.
                firePlayerUseCase(playerId).onSuccess { result ->
                    hideLoading()
                    mutableEvents.send(PlayerContractEvent.FireResult(result))
                }.onFailure { throwable ->
                    hideLoading()
                    mutableEvents.send(PlayerContractEvent.Error(throwable.toException()))
                }
            }
        }
    }

    /**
     * Runs two steps in order. The player is fired first, and the team update runs only after that
     * call succeeds.
     */
    fun fire2(team: Team, playerId: Int) {
        with(modelScope) {
            showLoading()
            launch {
                // If firing fails, updateTeamPlayerUseCase is not called, and the team is left as
                // it was.
                firePlayer2UseCase(playerId).onSuccess { result ->
                    hideLoading()
                    // The update result is ignored. Fire2Result carries the result of the firing
                    // step, not the update.
                    updateTeamPlayerUseCase(team, playerId).onSuccess {
                        hideLoading()
                        mutableEvents.send(PlayerContractEvent.Fire2Result(result))
                    }.onFailure { throwable ->
                        hideLoading()
                        // In this case the player has already been fired even though the collector
                        // receives an Error event.
                        mutableEvents.send(PlayerContractEvent.Error(throwable.toException()))
                    }
                }.onFailure { throwable ->
                    hideLoading()
                    mutableEvents.send(PlayerContractEvent.Error(throwable.toException()))
                }
            }
        }
    }
}
