/*
 * Runs a shop purchase for the screen. buy shows the loading indicator, calls the purchase use
 * case inside modelScope, hides the indicator, then reports the outcome as a one-off ShopEvent on
 * events.
 */
package ru.cydatra.android.presentation.viewmodel.structure.shop

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.BuyInShopUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.structure.shop.ShopEvent

@HiltViewModel
class ShopViewModel @Inject constructor(
    private val buyInShopUseCase: BuyInShopUseCase
) : BaseViewModel() {
    /**
     * This is a default rendezvous channel read through receiveAsFlow. Each event reaches one
     * collector only, and send suspends until a collector takes it, so events are never replayed
     * to later subscribers.
     */
    private val mutableEvents = Channel<ShopEvent>()
    val events: Flow<ShopEvent> = mutableEvents.receiveAsFlow()

    fun buy(amount: Int, cost: Int) {
        showLoading()
        modelScope.launch {
            buyInShopUseCase(amount, cost)
                .onSuccess {
                    // The indicator is hidden before send in both branches, so it clears even
                    // while send waits for a collector.
                    hideLoading()
                    mutableEvents.send(ShopEvent.ShopResult)
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(ShopEvent.Error(it.toException()))
                }
        }
    }
}
