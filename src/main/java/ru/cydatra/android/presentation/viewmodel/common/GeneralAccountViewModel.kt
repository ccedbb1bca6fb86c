/*
 * Fetches messages for this screen and hands the result to the UI as single events. showLoading
 * runs before the coroutine starts, and the use case runs in modelScope. Each call then hides
 * loading and emits exactly one GeneralAccountEvent, either Messages on success or Error on
 * failure, through a channel exposed as events.
 */
package ru.cydatra.android.presentation.viewmodel.common

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.common.GeneralAccountEvent

@HiltViewModel
class GeneralAccountViewModel @Inject constructor(
    private val loadMessagesUseCase: LoadMessagesUseCase
) : BaseViewModel() {

    /**
     * Rendezvous channel: each send waits for a collector, and receiveAsFlow hands each event to
     * only one collector, so several collectors split the events instead of each getting a copy.
     */
    private val mutableEvents = Channel<GeneralAccountEvent>()

    /**
     * Событие модели представления [GeneralAccountViewModel]. Реализовано Single event pattern
     * @see GeneralAccountEvent.Messages
     * @see GeneralAccountEvent.Error
     */
    val events: Flow<GeneralAccountEvent> = mutableEvents.receiveAsFlow()

    /**
     * Запуск загрузки списка сообщений
     */
    fun loadMessages(mode: Int, language: String) {
        // Loading is shown synchronously before the launch, and both result branches hide it
        // before sending, so the indicator is already off while send waits for a collector.
        showLoading()
        modelScope.launch {
            loadMessagesUseCase(0, mode, language)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(GeneralAccountEvent.Messages(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(GeneralAccountEvent.Error(it.toException()))
                }
        }
    }
}
