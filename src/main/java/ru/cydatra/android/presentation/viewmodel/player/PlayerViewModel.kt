/*
 * Loads a player by id and reports the outcome as a one-off event. The call shows loading and
 * launches a coroutine in modelScope. It then hides loading and sends PlayerResult, or Error on
 * failure, through a channel the screen collects.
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
import ru.cydatra.android.domain.usecase.LoadPlayerUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.player.PlayerEvent

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val loadPlayerUseCase: LoadPlayerUseCase,
) : BaseViewModel() {
    /**
     * Default rendezvous channel: send suspends until the UI collects, and each event reaches only
     * one collector.
     */
    private val mutableEvents = Channel<PlayerEvent>()

    val events: Flow<PlayerEvent> = mutableEvents.receiveAsFlow()

    /**
     * Each call starts its own coroutine, so repeated calls each send their own event, in whatever
     * order their loads finish.
     */
    fun loadPlayer(id: Int) {
        showLoading()
        modelScope.launch {
            loadPlayerUseCase(id)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(PlayerEvent.PlayerResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(PlayerEvent.Error(it.toException()))
                }
        }
    }
}
