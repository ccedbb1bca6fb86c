/*
 * Holds the state for writing a message. init reads the recipient and theme from the screen's
 * Bundle. sendMessage runs the send use case in modelScope and reports the outcome as one event on
 * a channel, which the screen reads through events.
 */
package ru.cydatra.android.presentation.viewmodel.message

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.SendMessageUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.presentation.model.message.MessageWriteEvent

@HiltViewModel
class MessageWriteViewModel @Inject constructor(
  private val sendMessageUseCase: SendMessageUseCase
) : BaseViewModel() {

  /**
   * Must be set by init before it is read; an earlier read throws
   * UninitializedPropertyAccessException.
   */
  lateinit var recipient: String
  lateinit var theme: String

  private val mutableEvents = Channel<MessageWriteEvent>()
  val events = mutableEvents.receiveAsFlow()

  override fun init(args: Bundle) {
    recipient = args.getString("DATA_KEY_RECIPIENT", "")
    theme = args.getString("DATA_KEY_THEME", "")
  }

  /**
   * Sends to the recipient argument, not to the recipient field.
   */
  fun sendMessage(text: String, subject: String, recipient: String) {
    modelScope.launch {
      sendMessageUseCase(text, subject, recipient)
        .onSuccess {
          mutableEvents.send(MessageWriteEvent.SendResult)
        }
        .onFailure {
          mutableEvents.send(MessageWriteEvent.Error(it.toException()))
        }
    }
  }
}
