/*
 * Declares an event stream over a channel, so each ScheduleEvent sent reaches one collector once.
 * The class takes no dependencies and defines no methods.
 */
package ru.cydatra.android.presentation.viewmodel.match

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.presentation.model.match.ScheduleEvent

@HiltViewModel
class ScheduleViewModel @Inject constructor() : BaseViewModel() {

    private val mutableEvents = Channel<ScheduleEvent>()
    val events: Flow<ScheduleEvent> = mutableEvents.receiveAsFlow()
}
