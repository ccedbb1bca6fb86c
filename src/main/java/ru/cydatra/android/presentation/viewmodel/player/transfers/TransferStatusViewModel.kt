package ru.cydatra.android.presentation.viewmodel.player.transfers

import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.SendPlayerOfferUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.player.transfers.TransferStatusEvent
import javax.inject.Inject

/**
 * ViewModel for setting transfer status: Click on `Send offer` button
 *
 * @param [sendPlayerOfferUseCase]
 * */
@HiltViewModel
class TransferStatusViewModel @Inject constructor(private val sendPlayerOfferUseCase: SendPlayerOfferUseCase) :
    BaseViewModel() {

    /**
     * Events chanel
     * */
    private val mutableEvents = Channel<TransferStatusEvent>()

    /**
     * Events channel wrapper
     * */
    val events = mutableEvents.receiveAsFlow()

    /**
     * Function sends offer for a player
     *
     * @param [playerId] need player id
     * @param [comment] need message for sending to a player in offer
     * @param [money] need amount of money need offer
     * */
    fun sendOffer(playerId: Int, comment: String, money: Int) {
        // Loading is shown before launching so it appears at once. Each result branch hides it
        // before sending its event.
        showLoading()
        modelScope.launch {
            sendPlayerOfferUseCase(playerId, comment, money).onSuccess {
                hideLoading()
                // The channel has no buffer, so send suspends until the screen collects the event.
                // Hiding first keeps the indicator from staying up while it waits.
                mutableEvents.send(TransferStatusEvent.OfferResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(TransferStatusEvent.Error(it.toException()))
            }
        }
    }
}
