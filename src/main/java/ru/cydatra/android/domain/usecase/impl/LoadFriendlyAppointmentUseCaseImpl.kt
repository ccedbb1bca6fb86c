/*
 * Fetches the friendly appointments from the repository on the IO dispatcher, then parses that
 * response into an Appointments model on the caller's context. The outcome is wrapped in a Result.
 * The shared parser has its mode assigned right before parsing, and that assignment must stay
 * ahead of the parse call.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject

import kotlinx.coroutines.withContext

import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.AppointmentModelParser
import ru.cydatra.android.domain.repository.AppointmentRepository
import ru.cydatra.android.domain.usecase.LoadFriendlyAppointmentUseCase
import ru.cydatra.android.model.appointment.Appointments

internal class LoadFriendlyAppointmentUseCaseImpl @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val appointmentModelParser: AppointmentModelParser,
    private val dispatchers: AppDispatchers,
) : LoadFriendlyAppointmentUseCase {

    override suspend fun invoke(): Result<Appointments> =
        try {
            val appointmentResponse = withContext(dispatchers.io) {
                appointmentRepository.getFriendlyAppointments()
            }
            // The parser is shared state, so its mode is set on each call before parsing.
            appointmentModelParser.mode = Appointments.MODE_FRIENDLY
            val appointment = appointmentModelParser.parse(appointmentResponse)
            Result.success(appointment)
        } catch (e: Exception) {
            // Any Exception from either the fetch or the parse is returned as a failure instead of
            // being thrown to the caller.
            Result.failure(e)
        }
}
