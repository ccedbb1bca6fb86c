/*
 * Sealed pair of outcomes, an exception or a message list, so an exhaustive when needs only two
 * branches.
 */
package ru.cydatra.android.presentation.model.common

import ru.cydatra.android.model.message.Message

sealed class GeneralAccountEvent {
    class Error(val error: Exception): GeneralAccountEvent()
    class Messages(val messages: List<Message>): GeneralAccountEvent()
}
