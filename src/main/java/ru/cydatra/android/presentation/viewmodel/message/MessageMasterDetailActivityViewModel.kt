/*
 * Holds a message list passed to a master-detail activity and loads further pages of messages on
 * demand. init reads the list from the arguments Bundle under the key "messages", and
 * saveInstanceState writes it back under the same key so the list survives recreation.
 * loadMessages calls the use case in modelScope and emits either the result or the error as a
 * MessageMasterDetailActivityEvent.
 */
package ru.cydatra.android.presentation.viewmodel.message

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.model.message.MessageMasterDetailActivityEvent
import javax.inject.Inject

@HiltViewModel
class MessageMasterDetailActivityViewModel @Inject constructor(
    private val loadMessagesUseCase: LoadMessagesUseCase
) : BaseViewModel() {

    private val mutableEvents = Channel<MessageMasterDetailActivityEvent>()
    val events: Flow<MessageMasterDetailActivityEvent> = mutableEvents.receiveAsFlow()

    /**
     * Must be set by init before any read, including the one in saveInstanceState; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var messages: ArrayList<Message>

    override fun init(args: Bundle) {
        messages = args.getSerializable("messages") as ArrayList<Message>
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable("messages", messages)
    }

    /**
     * The caller chooses which page to load. The loading indicator is hidden in both branches
     * before the event is sent.
     */
    fun loadMessages(page: Int, mode: Int, language: String) {
        showLoading()

        modelScope.launch {
            loadMessagesUseCase(page = page, mode = mode, language = language).onSuccess {
                hideLoading()
                mutableEvents.send(MessageMasterDetailActivityEvent.Messages(it))
            }.onFailure {
                hideLoading()
                mutableEvents.send(MessageMasterDetailActivityEvent.Error(it.toException()))
            }
        }
    }
}
