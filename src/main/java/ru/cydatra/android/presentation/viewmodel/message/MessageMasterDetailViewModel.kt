/*
 * Holds the message list for a master-detail message screen and turns four use-case calls into
 * one-shot UI events. The list enters through init from a Bundle and goes back out through
 * saveInstanceState under the same "messages" key, so init must run before anything reads
 * messages. Each load or send method shows the loading indicator and calls its use case in a
 * coroutine on modelScope. It hides the indicator on either outcome, then posts a success or Error
 * event into a channel that the screen reads through events.
 */
package ru.cydatra.android.presentation.viewmodel.message

import android.os.Bundle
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
import ru.cydatra.android.domain.usecase.LoadManagerUseCase
import ru.cydatra.android.domain.usecase.LoadMessageContentUseCase
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase
import ru.cydatra.android.domain.usecase.SendMessageUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.presentation.model.message.MessageMasterDetailEvent

@HiltViewModel
class MessageMasterDetailViewModel @Inject constructor(
        private val loadMessagesUseCase: LoadMessagesUseCase,
        private val sendMessageUseCase: SendMessageUseCase,
        private val loadMessageContentUseCase: LoadMessageContentUseCase,
        private val loadManagerUseCase: LoadManagerUseCase
) : BaseViewModel() {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var messages: ArrayList<Message>

    /**
     * A Channel created with no capacity has no buffer, so each send suspends the launched
     * coroutine until the screen's collector takes the event.
     */
    private val mutableEvents = Channel<MessageMasterDetailEvent>()
    /**
     * receiveAsFlow hands each event to one collector only, so events are consumed once rather
     * than replayed to later collectors.
     */
    val events: Flow<MessageMasterDetailEvent> = mutableEvents.receiveAsFlow()

    override fun init(args: Bundle) {
        // The Bundle must hold a serializable list under "messages"; a missing entry makes the
        // cast to a non-null type throw.
        this.messages = args.getSerializable("messages") as ArrayList<Message>
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable("messages", messages)
    }

    fun loadMessages(mode: Int, language: String) {
        showLoading()
        modelScope.launch {
            // The first argument is always 0 here; mode is echoed back in the Messages event so
            // the screen can tell which request it answers.
            loadMessagesUseCase(0, mode = mode, language = language).also { result ->
                result.onSuccess {
                    // hideLoading runs before send because send may suspend until the event is
                    // collected, and the indicator would otherwise stay up meanwhile.
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.Messages(mode, it))
                }
                result.onFailure {
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.Error(it.toException()))
                }
            }
        }
    }

    fun sendMessage(text: String, subject: String, recipient: String) {
        showLoading()
        modelScope.launch {
            sendMessageUseCase(text = text, subject = subject, recipient = recipient).also { result ->
                result.onSuccess {
                    hideLoading()
                }
                result.onFailure {
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.Error(it.toException()))
                }
            }
        }
    }

    fun loadMessageContent(message: String, sender: String, recipient: String) {
        showLoading()
        modelScope.launch {
            loadMessageContentUseCase(message = message, sender = sender, recipient = recipient).also { result ->
                result.onSuccess {
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.MessageContent(it))
                }
                result.onFailure {
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.Error(it.toException()))
                }
            }
        }
    }

    fun loadManager(cache: ManagerCache, id: Int) {
        showLoading()
        modelScope.launch {
            loadManagerUseCase(cache = cache, id = id).also { result ->
                result.onSuccess {
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.ManagerResult(it))
                }
                result.onFailure {
                    hideLoading()
                    mutableEvents.send(MessageMasterDetailEvent.Error(it.toException()))
                }
            }
        }
    }
}
