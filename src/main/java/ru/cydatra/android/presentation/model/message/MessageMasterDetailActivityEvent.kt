/*
 * Sealed events with two outcomes: a List of Message values, or an Error wrapping an Exception.
 */
package ru.cydatra.android.presentation.model.message

import ru.cydatra.android.model.message.Message

sealed class MessageMasterDetailActivityEvent {
    class Messages(val messages: List<Message>) : MessageMasterDetailActivityEvent()
    class Error(val error: Exception) : MessageMasterDetailActivityEvent()
}
