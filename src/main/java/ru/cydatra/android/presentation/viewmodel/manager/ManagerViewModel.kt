/*
 * Loads one manager's details through LoadManagerUseCase in modelScope and hands the outcome to
 * the screen as one-shot events. loadManager passes the given ManagerCache and id to the use case.
 * The returned Result becomes either a ManagerEvent.Result or a ManagerEvent.Error, which is sent
 * into the channel that screens read through events.
 */
package ru.cydatra.android.presentation.viewmodel.manager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.presentation.model.manager.ManagerEvent

/**
 * Сведения о менеджере команды
 */
@HiltViewModel
class ManagerViewModel @Inject constructor(
    private val loadManagerUseCase: LoadManagerUseCase,
) : BaseViewModel() {

    /**
     * Сведения о менеджере
     */
    var manager: Manager? = null

    /** Канал событий */
    private val mutableEvents = Channel<ManagerEvent>()
    /**
     * receiveAsFlow delivers each event to just one collector, and send suspends until a collector
     * takes it.
     */
    val events: Flow<ManagerEvent> = mutableEvents.receiveAsFlow()

    /**
     * Загрузка данных о менеджере команды
     * @param id код менеджера
     */
    fun loadManager(managerCache: ManagerCache, id: Int) {
        modelScope.launch {
            val result = loadManagerUseCase(managerCache, id)
            result.onSuccess {
                mutableEvents.send(ManagerEvent.Result(it))
            }
            // exceptionOrNull is non-null only for a failed result, so each call to loadManager
            // sends exactly one event.
            result.exceptionOrNull()?.let {
                mutableEvents.send(ManagerEvent.Error(it.toException()))
            }
        }
    }
}
