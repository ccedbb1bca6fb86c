/*
 * Appointment list outcomes: a failure with its exception, or an apply result string.
 */
package ru.cydatra.android.presentation.model.appointment

sealed class AppointmentListEvent {
    class Error(val error: Exception) : AppointmentListEvent()
    class ApplyResult(val result: String) : AppointmentListEvent()
}
