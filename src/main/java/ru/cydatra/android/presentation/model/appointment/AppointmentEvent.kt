/*
 * Outcomes of appointment actions: a failure carrying its exception, or a training or friendly
 * match result string.
 */
package ru.cydatra.android.presentation.model.appointment

sealed class AppointmentEvent {
    class Error(val error: Exception) : AppointmentEvent()
    class AppointmentTrainingMatchResult(val result: String) : AppointmentEvent()
    class AppointmentFriendlyMatchResult(val result: String) : AppointmentEvent()
}
