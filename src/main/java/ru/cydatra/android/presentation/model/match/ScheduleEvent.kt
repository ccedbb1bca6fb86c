/*
 * Sealed type with only an error case, so every instance carries an exception.
 */
package ru.cydatra.android.presentation.model.match

sealed class ScheduleEvent {
        class Error(val error: Exception) : ScheduleEvent()
    }
