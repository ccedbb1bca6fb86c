/*
 * Sealed message-list events: a list of Messages, an Error, or the payload-free MessageDeleted
 * singleton.
 */
package ru.cydatra.android.presentation.model.message

import ru.cydatra.android.model.message.Message

sealed class MessageListEvent {
    class Messages(val messages: List<Message>) : MessageListEvent()
    class Error(val error: Exception) : MessageListEvent()
    object MessageDeleted : MessageListEvent()
}
