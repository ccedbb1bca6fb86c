/*
 * Sealed events for a master-detail message view: message lists tagged with an Int mode, a
 * Manager, message content as a String, or an Error.
 */
package ru.cydatra.android.presentation.model.message

import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.message.Message

sealed class MessageMasterDetailEvent {
    class Messages(val mode: Int, val messages: List<Message>) : MessageMasterDetailEvent()
    class Error(val error: Exception) : MessageMasterDetailEvent()
    class ManagerResult(val manager: Manager) : MessageMasterDetailEvent()
    class MessageContent(val content: String) : MessageMasterDetailEvent()
}
