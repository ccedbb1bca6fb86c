/*
 * Loads a player by id through the injected use case and reports the outcome to the UI as one-shot
 * events. loadPlayer shows the loading indicator, then runs the use case in modelScope. Both
 * outcomes hide the indicator before sending a PlayerResult or an Error built from the failure.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.tables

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
import ru.cydatra.android.presentation.model.tournaments.tables.TablesPlayerEvent

@HiltViewModel
class TablesPlayerViewModel @Inject constructor(
    private val loadPlayerUseCase: LoadPlayerUseCase,
) : BaseViewModel() {
    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector receives the event.
     */
    private val mutableEvents = Channel<TablesPlayerEvent>()

    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split the
     * events between them.
     */
    val events: Flow<TablesPlayerEvent> = mutableEvents.receiveAsFlow()

    fun loadPlayer(id: Int) {
        showLoading()

        modelScope.launch {
            loadPlayerUseCase.invoke(id)
                .onSuccess { player ->
                    hideLoading()
                    // hideLoading runs before send, so the indicator is hidden even while send
                    // waits for a collector.
                    mutableEvents.send(TablesPlayerEvent.PlayerResult(player))
                }
                .onFailure { e ->
                    hideLoading()
                    mutableEvents.send(TablesPlayerEvent.Error(e.toException()))
                }
        }
    }
}
