/*
 * Sealed result type: a failure carries its exception, success carries messages.
 */
package ru.cydatra.android.presentation.model.common

import ru.cydatra.android.model.message.Message

sealed class CydatraEvent {
    class Error(val error: Exception) : CydatraEvent()
    class Messages(val messages: List<Message>) : CydatraEvent()
}
