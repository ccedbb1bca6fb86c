/*
 * Parameterless suspending contract whose Result carries a single Appointments value.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.appointment.Appointments

interface LoadFriendlyAppointmentUseCase {
    suspend operator fun invoke(): Result<Appointments>
}
