/*
 * Loads transfer information for a player and delivers the result to the screen as a single event.
 * The call shows loading and launches a coroutine in modelScope. It then hides loading and sends
 * TransferInfoResult, or Error on failure.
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
import ru.cydatra.android.domain.usecase.LoadPlayerTransferInfoUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.presentation.model.player.PlayerInfoEvent

@HiltViewModel
class PlayerInfoViewModel @Inject constructor(
    private val loadPlayerTransferInfoUseCase: LoadPlayerTransferInfoUseCase,
) : BaseViewModel() {
    /**
     * Default rendezvous channel: each send waits for a collector, and each event reaches only one
     * collector of events.
     */
    private val mutableEvents = Channel<PlayerInfoEvent>()

    val events: Flow<PlayerInfoEvent> = mutableEvents.receiveAsFlow()

    /**
     * Passes the whole Player to the use case; the failure is converted with toException before
     * being wrapped in Error.
     */
    fun loadTransferInfo(player: Player) {
        showLoading()
        modelScope.launch {
            loadPlayerTransferInfoUseCase(player)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(PlayerInfoEvent.TransferInfoResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(PlayerInfoEvent.Error(it.toException()))
                }
        }
    }
}
