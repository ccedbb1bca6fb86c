/*
 * Takes no arguments and returns a Result of Appointments.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.appointment.Appointments

interface LoadTrainingAppointmentUseCase {
    suspend operator fun invoke(): Result<Appointments>
}
