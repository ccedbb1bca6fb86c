/*
 * Backs a message list screen. getPager builds a Paging pager that pulls pages of messages through
 * the load use case. deleteMessage and updateMessages instead run one-off use case calls in
 * modelScope and report the outcome as MessageListEvent values on events. Both one-off actions
 * show the loading indicator before launching and hide it in whichever result branch runs, before
 * sending the event, so the indicator is already cleared when the UI receives the outcome.
 */
package ru.cydatra.android.presentation.viewmodel.message

import androidx.paging.Pager
import androidx.paging.PagingConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.data.data_source.MessagesPagingSource
import ru.cydatra.android.domain.usecase.DeleteMessageUseCase
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.model.message.MessageListEvent
import javax.inject.Inject

@HiltViewModel
class MessageListViewModel @Inject constructor(
    private val loadMessagesUseCase: LoadMessagesUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase
) : BaseViewModel() {

    /**
     * A rendezvous channel by default: send suspends until a collector takes the event, so events
     * wait rather than being dropped while nothing collects. receiveAsFlow hands each event to
     * just one collector.
     */
    private val mutableEvents = Channel<MessageListEvent>()
    val events: Flow<MessageListEvent> = mutableEvents.receiveAsFlow()

    /**
     * Each call makes a new Pager. Its factory creates a fresh MessagesPagingSource whenever
     * paging is invalidated, with pages of 20, no placeholders and a null initial key passed to
     * the source.
     */
    fun getPager(mode: Int, language: String): Pager<Int, Message> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                MessagesPagingSource(loadMessagesUseCase = loadMessagesUseCase, mode = mode, language = language)
            },
            initialKey = null)
    }

    fun deleteMessage(message: String) {
        showLoading()

        modelScope.launch {
            deleteMessageUseCase(message).onSuccess {
                hideLoading()
                mutableEvents.send(MessageListEvent.MessageDeleted)
            }.onFailure {
                hideLoading()
                mutableEvents.send(MessageListEvent.Error(it.toException()))
            }
        }
    }

    fun updateMessages(mode: Int, language: String) {
        showLoading()

        modelScope.launch {
            // Fetches only page 0, directly and outside the pager, and delivers that single page
            // as a Messages event.
            loadMessagesUseCase(page = 0, mode = mode, language = language).onSuccess {
                hideLoading()
                mutableEvents.send(MessageListEvent.Messages(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(MessageListEvent.Error(it.toException()))
            }
        }
    }
}
