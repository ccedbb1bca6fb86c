package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.modelparser.AppointmentModelParser
import ru.cydatra.android.domain.repository.AppointmentRepository
import ru.cydatra.android.domain.usecase.LoadTrainingAppointmentUseCase
import ru.cydatra.android.model.appointment.Appointments

class LoadTrainingAppointmentUseCaseImpl @Inject constructor(
    private val appointmentRepository: AppointmentRepository,
    private val appointmentModelParser: AppointmentModelParser,
    private val dispatchers: AppDispatchers
): LoadTrainingAppointmentUseCase {

    override suspend fun invoke(): Result<Appointments> = try {
        // Only the repository fetch is moved to io; parsing runs back on the caller's dispatcher.
        val requestResult = withContext(dispatchers.io) {
            appointmentRepository.getTrainingAppointments()
        }

        // The mode is set on the shared parser just before parse; parse runs after setMode on
        // every call, so the parse reads the training mode.
        appointmentModelParser.mode = Appointments.MODE_TRAINING
        val appointments = appointmentModelParser.parse(requestResult)

        Result.success(appointments)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
