/*
 * Sealed send outcome: payload-free SendResult singleton, or Error wrapping the Exception.
 */
package ru.cydatra.android.presentation.model.message

sealed class MessageWriteEvent {
    object SendResult : MessageWriteEvent()
    class Error(val error: Exception) : MessageWriteEvent()
}
