/*
 * Turns an award request into a one-time UI event. giveAward shows loading, runs the award use
 * case in modelScope, then hides loading and sends either the result or the error through the
 * channel that events exposes.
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
import ru.cydatra.android.domain.usecase.GivePlayerAwardUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.player.PlayerAwardEvent

@HiltViewModel
class PlayerAwardViewModel @Inject constructor(
    private val givePlayerAwardUseCase: GivePlayerAwardUseCase,
) : BaseViewModel() {

    /**
     * No capacity is given, so send suspends the launched coroutine until a collector of events
     * takes the value.
     */
    private val mutableEvents: Channel<PlayerAwardEvent> = Channel()
    /**
     * receiveAsFlow hands each event to just one collector and never replays it, so a screen that
     * starts collecting later misses earlier outcomes.
     */
    val events: Flow<PlayerAwardEvent> = mutableEvents.receiveAsFlow()

    fun giveAward(playerId: Int, moral: Int) {
        with(modelScope) {
            showLoading()
            launch {
                // showLoading runs before launch, so loading is shown before the use case starts;
                // each branch hides it before sending.
                givePlayerAwardUseCase(playerId, moral).onSuccess { result ->
                    hideLoading()
                    mutableEvents.send(PlayerAwardEvent.AwardResult(result))
                }.onFailure { throwable ->
                    hideLoading()
                    mutableEvents.send(PlayerAwardEvent.Error(throwable.toException()))
                }
            }
        }
    }
}
