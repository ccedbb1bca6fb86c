/*
 * Loads data for a structure info screen and reports each outcome as a one-shot event that the
 * screen collects through events. Each public load calls showLoading, runs its use cases in
 * modelScope, calls hideLoading on both success and failure, and then sends either a result event
 * or an Error event. School info runs two loads at once and reports them as one combined result.
 */
package ru.cydatra.android.presentation.viewmodel.structure

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadShopUseCase
import ru.cydatra.android.domain.usecase.LoadStructureUpgradeTimeAndCostUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.structure.StructureTypes
import ru.cydatra.android.presentation.model.structure.StructureInfoEvent

@HiltViewModel
class StructureInfoViewModel @Inject constructor(
    private val loadStructureUpgradeTimeAndCostUseCase: LoadStructureUpgradeTimeAndCostUseCase,
    private val loadYouthPlayersUseCase: LoadYouthPlayersUseCase,
    private val loadYouthPlayerSelectionsUseCase: LoadYouthPlayerSelectionsUseCase,
    private val loadShopUseCase: LoadShopUseCase,
) : BaseViewModel() {
    /**
     * A Channel built with no capacity is a rendezvous channel, so send suspends the loading
     * coroutine until a collector takes the event, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val mutableEvents = Channel<StructureInfoEvent>()
    val events: Flow<StructureInfoEvent> = mutableEvents.receiveAsFlow()

    fun loadUpgradeTimeAndCost(type: StructureTypes) {
        showLoading()
        modelScope.launch {
            // The use case returns a Result, and onSuccess and onFailure are inline, so the
            // suspending send can run inside their lambdas.
            loadStructureUpgradeTimeAndCostUseCase(type).onSuccess {
                hideLoading()
                mutableEvents.send(StructureInfoEvent.UpgradeTimeAndCostResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(StructureInfoEvent.Error(it.toException()))
            }
        }
    }

    fun loadSchoolInfo() {
        showLoading()
        modelScope.launch {
            // Both async blocks start before either await, so the two loads overlap and the wait
            // lasts as long as the slower one.
            val players = async { loadYouthPlayersUseCase() }
            val playerSelections = async { loadYouthPlayerSelectionsUseCase() }
            val playersResult = players.await()
            val playerSelectionsResult = playerSelections.await()
            if (playersResult.isSuccess && playerSelectionsResult.isSuccess) {
                hideLoading()
                mutableEvents.send(StructureInfoEvent.SchoolInfoResult(
                    youthPlayers = playersResult.getOrNull(),
                    youthPlayerSelections = playerSelectionsResult.getOrNull()))
            } else {
                hideLoading()
                // If both loads fail, only the players failure is reported. In this branch at
                // least one result is a failure, so exceptionOrNull yields its throwable.
                val exception = if (playersResult.isFailure) {
                    playersResult.exceptionOrNull()
                } else {
                    playerSelectionsResult.exceptionOrNull()
                }
                exception?.let {
                    mutableEvents.send(StructureInfoEvent.Error(it.toException()))
                }
            }
        }
    }

    fun loadShop() {
        showLoading()
        modelScope.launch {
            // Follows the same show, load, hide, send order as loadUpgradeTimeAndCost.
            loadShopUseCase().onSuccess {
                hideLoading()
                mutableEvents.send(StructureInfoEvent.ShopResult(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(StructureInfoEvent.Error(it.toException()))
            }
        }
    }
}
