/*
 * Loads federation comments, cup info, a table and a manager through injected use cases, and
 * reports each result as a one-shot FederationInfoEvent. Each public load method works the same
 * way: show loading, launch in modelScope, invoke its use case, hide loading on either outcome,
 * then send a success event or an Error event. The UI sees results only through events. Calls may
 * overlap, and their events arrive in the order the coroutines finish.
 */
package ru.cydatra.android.presentation.viewmodel.federation

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase
import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.domain.usecase.LoadTableByFederationUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.federation.FederationInfoEvent

@HiltViewModel
class FederationInfoViewModel @Inject constructor(
    private val loadCupInfoUseCase: LoadCupInfoUseCase,
    private val loadFederationCommentsUseCase: LoadFederationCommentsUseCase,
    private val loadTableByFederationUseCase: LoadTableByFederationUseCase,
    private val loadManagerUseCase: LoadManagerUseCase
) : BaseViewModel() {
    /**
     * Default Channel capacity is rendezvous, so each send suspends until a collector of events
     * takes it, and nothing is buffered or replayed.
     */
    private val mutableEvents = Channel<FederationInfoEvent>()
    /**
     * receiveAsFlow delivers each event to only one collector. Events sent while nobody collects
     * wait in suspended senders rather than being dropped.
     */
    val events: Flow<FederationInfoEvent> = mutableEvents.receiveAsFlow()

    fun loadFederationComments(part: Int) {
        showLoading()
        modelScope.launch {
            // The first argument is fixed at 0, and only part varies between calls.
            loadFederationCommentsUseCase.invoke(0, part).onSuccess {
                // Loading is hidden before send because send may suspend until the event is
                // collected, which would otherwise keep the indicator showing.
                hideLoading()
                mutableEvents.send(FederationInfoEvent.CommentsEvent(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.Error(it.toException()))
            }
        }
    }

    fun loadCup(federationId: Int, season: Int) {
        showLoading()
        modelScope.launch {
            loadCupInfoUseCase.invoke(federationId, season).onSuccess {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.CupInfoEvent(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.Error(it.toException()))
            }
        }
    }

    fun loadTable(federationId: Int, language: String) {
        showLoading()
        modelScope.launch {
            loadTableByFederationUseCase.invoke(federationId, language).onSuccess {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.TableEvent(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.Error(it.toException()))
            }
        }
    }

    /**
     * cache is passed unchanged to the use case, and this ViewModel keeps no reference to it.
     */
    fun loadManager(cache: ManagerCache, managerId: Int) {
        showLoading()
        modelScope.launch {
            loadManagerUseCase.invoke(cache, managerId).onSuccess {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.ManagerEvent(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(FederationInfoEvent.Error(it.toException()))
            }
        }
    }
}
